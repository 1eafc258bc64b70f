package util;

import android.os.SystemClock;

public class AdUtils {
    private static long lastClick;

    /** A second tap within half a second of the last one counts as the same click. */
    public static synchronized boolean isClickBlocked() {
        long now = SystemClock.elapsedRealtime();
        boolean blocked = lastClick != 0 && now - lastClick < 500;
        lastClick = now;
        return blocked;
    }
}
