/*
 * Locks an activity to landscape, either way round as the sensor turns it, or to upright portrait
 * only.
 */
package utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationHelper {

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
