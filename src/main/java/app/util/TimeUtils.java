package app.util;

public class TimeUtils {

    /**
     * A time in milliseconds or seconds, as seconds.
     */
    public static long toSeconds(long time) {
        return time > 100000000000L ? time / 1000 : time;
    }
}
