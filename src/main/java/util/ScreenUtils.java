/*
 * Reads pixel sizes and orientation from a given context's resources, and density, display height
 * and dp-to-pixel conversion from the system resources, which need no context.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes, orientation and dp conversions.
 */
public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth(Context context) {
        return getWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return getHeight(context);
    }

    /**
     * System metrics reflect the device display, not any configuration override an app context may
     * carry.
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dp2px(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before truncating rounds half up: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dp * metrics.density + 0.5f);
    }
}
