/*
 * Passes the liveness check for a context straight to util.ActivityUtils.isAlive.
 */
package h4;

import android.content.Context;

public class ActivityUtils {

    public static boolean isAlive(Context context) {
        return util.ActivityUtils.isAlive(context);
    }
}
