package util;

import android.app.Activity;
import android.content.Context;

/** An activity is alive while it is neither finishing nor destroyed. */
public class ActivityUtils {

    public static boolean isAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isValid(Context context) {
        return isAlive(context);
    }
}
