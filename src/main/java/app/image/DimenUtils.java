/*
 * Converts dp and sp to whole pixels using the display density, or a fixed factor of 2 when no
 * Context is given.
 */
package app.image;

import android.content.Context;

import androidx.annotation.Nullable;

public class DimenUtils {
    /**
     * 根据 dp 获取像素大小
     */
    public static int dpToPx(@Nullable Context context, float dpValue) {
        if (context == null) {
            return (int) (dpValue * 2.0f);
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 根据 sp 获取像素大小
     */
    public static int spToPx(@Nullable Context context, float spValue) {
        if (context == null) {
            return (int) (spValue * 2.0f);
        }
        return (int) ((spValue * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }
}
