package app.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Drawable 相关的工具方法，支持自定义圆角、描边、颜色等。
 */
public class DrawableUtils {
    /**
     * 创建带描边的圆角 Drawable。
     * 
     * @param context 上下文，用于获取资源和密度信息
     * @param strokeColor 描边颜色字符串
     * @param radiusInDp 圆角半径（dp）
     * @return 带描边的圆角 Drawable
     */
    public static Drawable createStrokedDrawable(Context context, String strokeColor, int radiusInDp) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE); // 形状为矩形

        int cDp = radiusInDp;  // 统一四角
        int tlPx = DimenUtils.dpToPx(context, cDp);
        int trPx = DimenUtils.dpToPx(context, cDp);
        int brPx = DimenUtils.dpToPx(context, cDp);
        int blPx = DimenUtils.dpToPx(context, cDp);
        gradientDrawable.setCornerRadii(new float[]{
                tlPx * 1f,tlPx * 1f, // top-left
                trPx * 1f,trPx * 1f, // top-right
                brPx * 1f,brPx * 1f, // bottom-right
                blPx * 1f,blPx * 1f  // bottom-left
        });

        String fillColor = "#FFFFFF";
        gradientDrawable.setColor(Color.parseColor(fillColor)); // 背景颜色

        int strokeWidthPx = DimenUtils.dpToPx(context, 0.5f);
        int strokeColorInt = Color.parseColor(strokeColor);
        gradientDrawable.setStroke(strokeWidthPx, strokeColorInt);

        return gradientDrawable;
    }

    /**
     * 创建带颜色的矢量图标 Drawable。
     * 
     * @param context 上下文
     * @param color 颜色字符串
     * @param resId 图标资源 ID
     * @return 染色后的 Drawable
     */
    public static Drawable createTintedIcon(Context context, String color, int resId) {
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
        if (vectorDrawable != null) {
            vectorDrawable.setTint(Color.parseColor(color));
        }
        return vectorDrawable;
    }

    /**
     * 创建带圆角和颜色的 Drawable。
     * 
     * @param context 上下文，可为 null
     * @param color 背景颜色字符串
     * @param topLeftP 左上角圆角（dp）
     * @param topRightP 右上角圆角（dp）
     * @param bottomRightP 右下角圆角（dp）
     * @param bottomLeftP 左下角圆角（dp）
     * @return 圆角 Drawable
     */
    public static Drawable createRoundedDrawable(@Nullable Context context, String color, int topLeftP, int topRightP, int bottomRightP, int bottomLeftP) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE); // 形状为矩形

        int tlPx = DimenUtils.dpToPx(context, topLeftP);
        int trPx = DimenUtils.dpToPx(context, topRightP);
        int brPx = DimenUtils.dpToPx(context, bottomRightP);
        int blPx = DimenUtils.dpToPx(context, bottomLeftP);
        gradientDrawable.setCornerRadii(new float[]{
                tlPx * 1f,tlPx * 1f, // top-left
                trPx * 1f,trPx * 1f, // top-right
                brPx * 1f,brPx * 1f, // bottom-right
                blPx * 1f,blPx * 1f  // bottom-left
        });
        gradientDrawable.setColor(Color.parseColor(color)); // 背景颜色

        return gradientDrawable;
    }
}
