/*
 * Holds the ad settings given to AdManager.initialize: placement and URL strings, two flags, and
 * an AppConfig that AdManager replaces with the fetched or cached config once syncConfig succeeds.
 * Values come either from the setters or from ConfigBuilder, whose build copies its fields into a
 * new instance. Most string getters turn a null field into an empty string, while getTitle and
 * getPlacementId return the stored value as is.
 */
package ads.core;

import model.AppConfig;

public class AdConfig {
    private String  targetUrl;
    private String  title;
    private String content;
    private String placementId;
    private String extra;
    /**
     * Starts as a default AppConfig, so getConfig returns an object even before any config
     * arrives; AdManager's syncConfig overwrites it through setConfig once a fetch or cache read
     * yields one.
     */
    private AppConfig config = new AppConfig();
    private boolean  skippable;
    private boolean  clickable;
    private String videoUrl;
    private String iconUrl;


    /**
     * Can be null; AdManager passes this value to fetchConfig, where it goes into the request, the
     * URL path and the cache key.
     */
    public String getPlacementId() {
        return placementId;
    }

    public String getTargetUrl() {
        return targetUrl == null ? "" : targetUrl; // 安全处理
    }

    public String getIconUrl() {
        return iconUrl == null ? "" :iconUrl;
    }


    public String getVideoUrl() {
        return videoUrl == null  ? "" : videoUrl;
    }

    public String getExtra() {
        return extra == null ? "" :extra;
    }

    public AppConfig getConfig() {
        return config;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * No null-to-empty mapping here, so an unset title comes back as null.
     */
    public String getTitle() {
        return title;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each setter stores one value and returns the builder so calls can be chained, and build
     * copies the stored values into a new AdConfig; calling build twice gives two separate
     * instances.
     */
    public static  class ConfigBuilder{
        private String  targetUrl;
        private String  title;
        private String content;
        private String extra;
        private String placementId;
        private String videoUrl;
        private boolean  skippable;
        private boolean  clickable;

        public ConfigBuilder setPlacementId(String placementId){
            this.placementId = placementId;
            return this;
        }

        /**
         * content and clickable have no builder setter, so they are always passed as null and
         * false; iconUrl and the AppConfig are not set, leaving getIconUrl returning an empty
         * string and the default AppConfig in place.
         */
        public AdConfig build() {
            AdConfig config = new AdConfig();
            config.setPlacementId(placementId);
            config.setTitle(title);
            config.setContent(content);
            config.setTargetUrl(targetUrl);
            config.setExtra(extra);
            config.setVideoUrl(videoUrl);
            config.setSkippable(skippable);
            config.setClickable(clickable);
            return config;
        }

        /** The feed's and the article's native placement (the article's in-article ads). */
        public ConfigBuilder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        /** The article's interstitial placement. */
        public ConfigBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /** The feed's view ad placement (the entry it shows at the draw-entry position). */
        public ConfigBuilder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public ConfigBuilder setSkippable(boolean skippable) {
            this.skippable = skippable;
            return this;
        }


        public ConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
