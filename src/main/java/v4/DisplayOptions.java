/*
 * Wraps Universal Image Loader's DisplayImageOptions behind a builder that exposes only memory and
 * disk caching; build() turns the library builder's current settings into a DisplayOptions, which
 * LoaderConfig passes on as defaults.
 */
package v4;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** The mediation's name for Universal Image Loader's DisplayImageOptions. */
public class DisplayOptions {
    public final DisplayImageOptions options;

    /**
     * Package-private, so outside v4 an instance comes only from Builder.build().
     */
    DisplayOptions(DisplayImageOptions options) {
        this.options = options;
    }

    public static class Builder {
        /**
         * One library builder per Builder, so repeated build calls read its current settings.
         */
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public Builder cacheInMemory(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            builder.cacheOnDisk(cache);
            return this;
        }

        public DisplayOptions build() {
            return new DisplayOptions(builder.build());
        }
    }
}
