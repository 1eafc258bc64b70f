package ads.marks;

import android.os.Build;
import android.os.SystemClock;

/** Device marks the ad server asks for: when the device booted, and when its system was built. */
public class Marks {

    public static String getBoot() {
        return String.valueOf((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000);
    }

    public static String getUpdate() {
        return String.valueOf(Build.TIME / 1000);
    }
}
