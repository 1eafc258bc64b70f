package h4;

/** Counts the times the mediation found itself ready for a request. */
public class ReadyNotifier {
    private static int readyCount;

    public static void notifyReady() {
        readyCount++;
    }
}
