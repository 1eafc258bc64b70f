/*
 * Builds a Universal Image Loader configuration through a builder whose setters each forward to
 * ImageLoaderConfiguration.Builder and return themselves for chaining; build() wraps the result,
 * which ImageLoader2.init hands to the library.
 */
package v4;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.hash.Hasher;

/** The mediation's name for Universal Image Loader's ImageLoaderConfiguration. */
public class LoaderConfig {
    public final ImageLoaderConfiguration configuration;

    /**
     * Package-private, so outside v4 an instance comes only from Builder.build().
     */
    LoaderConfig(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class Builder {
        private final ImageLoaderConfiguration.Builder builder;

        public Builder(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public Builder setThreadPriority(int priority) {
            builder.threadPriority(priority);
            return this;
        }

        /**
         * Keeps one decoded size per image in the memory cache instead of one per target view
         * size.
         */
        public Builder denyMultipleSizes() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public Builder setFileNameGenerator(final Hasher hasher) {
            // Each image URI's disk cache file name is the hasher's hash of that URI.
            builder.diskCacheFileNameGenerator(hasher::hash);
            return this;
        }

        /**
         * The size is in bytes.
         */
        public Builder setDiskCacheSize(int size) {
            builder.diskCacheSize(size);
            return this;
        }

        public Builder setProcessingType(QueueProcessingType type) {
            builder.tasksProcessingOrder(type);
            return this;
        }

        public Builder setDefaultOptions(DisplayOptions options) {
            // The wrapped options become the defaults for displayImage calls that pass none.
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        public LoaderConfig build() {
            return new LoaderConfig(builder.build());
        }
    }
}
