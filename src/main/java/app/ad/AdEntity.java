/*
 * A plain data holder for one self-served ad, filled either through its public fields or its
 * setters. Only some fields have getters, and getDesc returns description. mediaConfig is
 * transient, so Java serialization and Gson's default settings skip it, and it is set only through
 * setMediaConfig. The static helper derives the image's aspect ratio for layout.
 */
package app.ad;

import ad.entity.MediaConfig;
import ads.tracking.Tracking;

/** One self-served ad: as the strategy config lists it (AdConfig.ads) and as the ad server answers. */
public class AdEntity {
    public String adId;
    public String title;
    public String description;
    public String iconUrl;
    public String packageName;
    public String appName;
    public String landingUrl;
    public int videoDuration;
    public int skipTime;
    public String logoUrl;
    public String buttonText;
    public String coverUrl;
    /**
     * Both default to 0, and getCopyrightHeight uses them only when both are positive.
     */
    public int imageWidth;
    public int imageHeight;
    public String videoCoverUrl;
    public String clickUrl;
    public String videoUrl;
    public String imageUrl;
    public String html;
    public String deepLink;
    public Tracking tracking;
    /**
     * It has no setter, so it is set only by direct field access or by deserialization.
     */
    public String mediaKey;
    public transient MediaConfig mediaConfig;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The getter's name differs from the field: it returns description.
     */
    public String getDesc() {
        return description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public void setMediaConfig(MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    /** The image's width to height, 16:9 when the ad gives no size. */
    public static float getCopyrightHeight(AdEntity entity) {
        // Both sizes must be positive, so e.g. width 640 with height 0 falls back to 16:9 rather
        // than dividing by zero; the float cast keeps the fraction, 640 by 360 giving about 1.778
        // where int division would give 1.
        if (entity.imageWidth > 0 && entity.imageHeight > 0) {
            return entity.imageWidth / (float) entity.imageHeight;
        }
        return 16f / 9f;
    }
}
