/*
 * Caches the system display metrics for the screen width, and converts between dp and px with the
 * given context's density.
 */
package common;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size and dp conversions of the news SDK, from the display it starts on. */
public class ScreenUtils {
    private static DisplayMetrics metrics;

    public static void warmUp() {
        metrics = Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        // Filled on first use and never refreshed, so the width stays as it was then.
        if (metrics == null) {
            warmUp();
        }
        return metrics;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the result: 10 dp at density 2.75 is 27.5, which gives
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
