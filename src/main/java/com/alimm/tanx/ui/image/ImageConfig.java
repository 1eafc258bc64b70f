/*
 * Describes one image load: ImageConfigBuilder gathers the context, URL, drawables, radius and
 * scale and shape modes, and build() hands the builder to the ImageConfig constructor. The
 * constructor copies each value through the builder's static getters and packs scale mode, shape
 * mode and radius into one ImageStyle. An ILoader then takes the config and reports a Bitmap or an
 * error message through ImageBitmapCallback.
 */
package com.alimm.tanx.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import style.ImageStyle;

public class ImageConfig {

    /**
     * Unlike context and placeholderResId, url is not final, so it can be replaced after
     * construction.
     */
    public String url;

    public final Context context;
    /**
     * 占位图片resId
     */
    public final int placeholderResId;
    /**
     * 占位图片
     */
    public Drawable placeholder;

    public Drawable errorImage;
    /**
     * 图片样式
     */
    public ImageStyle style;

    public ImageConfig(ImageConfigBuilder builder) {
        context = ImageConfigBuilder.getContext(builder);
        url = ImageConfigBuilder.getUrl(builder);
        placeholderResId = ImageConfigBuilder.getPlaceholderResId(builder);
        ImageConfigBuilder.getErrorResId(builder);
        placeholder = ImageConfigBuilder.getPlaceholder(builder);
        ImageConfigBuilder.getFallbackResId(builder);
        errorImage = ImageConfigBuilder.getErrorImage(builder);
        // Values are copied when the config is built, so later calls on the builder affect only
        // configs built afterwards. Drawable objects are shared by reference, not copied.
        style = new ImageStyle(ImageConfigBuilder.getScaleMode(builder), ImageConfigBuilder.getShapeMode(builder),
                ImageConfigBuilder.getRadius(builder));
    }

    public ImageStyle getStyle() {
        return style;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public interface ImageBitmapCallback {
        /**
         * 加载成功
         */
        void onSuccess(Bitmap bitmap);

        /**
         * 加载失败
         */
        void onFailure(String e);
    }

    public String getUrl() {
        return url;
    }

    public Context getContext() {
        return context;
    }

    public static class ImageConfigBuilder {
        public final Context context;
        /**
         * Stays 0 unless radius() is called, and is passed to ImageStyle together with the shape
         * mode.
         */
        public int radius;
        /**
         * 图片的缩放模式
         */
        public ScaleMode scaleMode = ScaleMode.FIT_CENTER;
        /**
         * 展示图的形状
         */
        public ShapeMode shapeMode = ShapeMode.RECT;

        public int fallbackResId;
        public Drawable placeholder;
        public Drawable errorImage;
        public int placeholderResId;
        public String url;
        public int errorResId;

        public static Drawable getErrorImage(ImageConfigBuilder builder) {
            return builder.errorImage;
        }

        public ImageConfigBuilder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public static ScaleMode getScaleMode(ImageConfigBuilder builder) {
            return builder.scaleMode;
        }

        public static ShapeMode getShapeMode(ImageConfigBuilder builder) {
            return builder.shapeMode;
        }

        public static Context getContext(ImageConfigBuilder builder) {
            return builder.context;
        }

        public static int getRadius(ImageConfigBuilder builder) {
            return builder.radius;
        }

        public ImageConfigBuilder scaleMode(ScaleMode scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public ImageConfigBuilder shapeMode(ShapeMode shapeMode) {
            this.shapeMode = shapeMode;
            return this;
        }

        public static int getPlaceholderResId(ImageConfigBuilder builder) {
            return builder.placeholderResId;
        }

        /**
         * Only the context is required. Every other value keeps its default (null, 0, FIT_CENTER
         * or RECT) unless a chained setter or a direct field write changes it.
         */
        public ImageConfigBuilder(Context context) {
            this.context = context;
        }

        public static String getUrl(ImageConfigBuilder builder) {
            return builder.url;
        }

        public static int getErrorResId(ImageConfigBuilder builder) {
            return builder.errorResId;
        }

        public static Drawable getPlaceholder(ImageConfigBuilder builder) {
            return builder.placeholder;
        }

        public static int getFallbackResId(ImageConfigBuilder builder) {
            return builder.fallbackResId;
        }

        /**
         * If this is never called, url stays null and the built config carries null.
         */
        public ImageConfigBuilder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Each call makes a new ImageConfig with its own ImageStyle, so one builder can produce
         * several configs.
         */
        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
