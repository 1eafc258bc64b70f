package common;

/** Marks that the news SDK's ad part has started once in this process. */
public class SdkBootstrap {
    private static boolean started;

    public static void init() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
