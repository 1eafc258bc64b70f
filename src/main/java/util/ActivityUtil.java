/*
 * isActive forwards to ActivityUtils.isAlive, so the two give the same answer.
 */
package util;

import android.content.Context;

public class ActivityUtil {

    public static boolean isActive(Context context) {
        return ActivityUtils.isAlive(context);
    }
}
