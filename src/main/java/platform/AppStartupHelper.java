package platform;

import android.content.Context;

/** When the app process started, for the news SDK. */
public class AppStartupHelper {
    private static long startedAt;

    public static void init(Context context) {
        if (startedAt == 0L) {
            startedAt = System.currentTimeMillis();
        }
    }

    public static long getStartedAt() {
        return startedAt;
    }
}
