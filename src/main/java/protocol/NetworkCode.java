package protocol;

/** The ad server's network codes. */
public class NetworkCode {

    /** Values are sent as they are; unknown (negative) ones as 0. */
    public static int of(int value) {
        return Math.max(0, value);
    }
}
