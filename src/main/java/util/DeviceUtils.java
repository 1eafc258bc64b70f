/*
 * Device helpers. Both id getters come from common.DeviceUtils.getDeviceId, and the phone or
 * tablet test reads the screen size class.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return common.DeviceUtils.getDeviceId(context);
    }

    /**
     * Returns exactly what getDeviceId returns.
     */
    public static String getAndroidId(Context context) {
        return common.DeviceUtils.getDeviceId(context);
    }

    /** Apps can no longer read the IMEI: always empty. */
    public static String getImei(Context context) {
        return "";
    }

    /**
     * isPhone reads the context's configuration and isTablet reads the system's. Both split at
     * SCREENLAYOUT_SIZE_LARGE, so for one configuration they give opposite answers.
     */
    public static boolean isPhone(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
