/*
 * Plain data holder for the ad server's reply: public fields with matching getters and no logic.
 * Placements are keyed by placement id, and each holds a list of ads. Each AdInfo carries one
 * creative's text, images, video, html and tracking urls. Nothing here checks any field, so a
 * reader must handle a null map, null lists and zero numbers.
 */
package protocol;

import java.util.List;
import java.util.Map;

/** The self-served ad server's answer: a code, and per placement id the ads it chose. */
public class AdResponse {
    public int code;
    public String message;
    public Map<String, Placement> placements;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Placement> getPlacements() {
        return placements;
    }

    /**
     * One placement's ads; the list may be null or empty, since nothing fills or checks it here.
     */
    public static class Placement {
        public List<AdInfo> ads;

        public List<AdInfo> getAds() {
            return ads;
        }

        public static class AdInfo {
            public String adId;
            public String title;
            public String description;
            public String iconUrl;
            public String packageName;
            public String appName;
            public String landingUrl;
            /**
             * videoDuration and videoDurationMillis are separate fields. Nothing here converts one
             * into the other, so a reader must use whichever one the server fills.
             */
            public int videoDuration;
            /**
             * skipTime and skipTimeMillis are likewise independent; neither is derived from the
             * other.
             */
            public int skipTime;
            public String logoUrl;
            /**
             * buttonText and actionText are separate fields, and nothing here picks between them.
             */
            public String buttonText;
            /**
             * coverUrl, coverImageUrl and videoCoverUrl are three independent fields with no
             * fallback among them.
             */
            public String coverUrl;
            public String imageUrl;
            public int imageWidth;
            public int imageHeight;
            /**
             * A plain number; this class maps it to no template.
             */
            public int templateId;
            public String videoCoverUrl;
            /**
             * The single clickUrl and the clickUrls list are not linked; neither is filled from
             * the other.
             */
            public String clickUrl;
            public String coverImageUrl;
            public String actionText;
            public String videoUrl;
            /**
             * Kept as a raw string; nothing here parses or escapes it.
             */
            public String html;
            /**
             * The tracking lists (startUrls, impressionUrls, viewUrls, clickUrls) may each be
             * null, and this class sends none of them.
             */
            public List<String> startUrls;
            public List<String> impressionUrls;
            public List<String> viewUrls;
            public List<String> clickUrls;
            public int videoWidth;
            public int videoHeight;
            public int videoDurationMillis;
            public int skipTimeMillis;

            public String getAdId() {
                return adId;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getAppName() {
                return appName;
            }

            public String getLandingUrl() {
                return landingUrl;
            }

            public int getVideoDuration() {
                return videoDuration;
            }

            public int getSkipTime() {
                return skipTime;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getButtonText() {
                return buttonText;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getImageWidth() {
                return imageWidth;
            }

            public int getImageHeight() {
                return imageHeight;
            }

            public int getTemplateId() {
                return templateId;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public String getCoverImageUrl() {
                return coverImageUrl;
            }

            public String getActionText() {
                return actionText;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getHtml() {
                return html;
            }

            public List<String> getStartUrls() {
                return startUrls;
            }

            public List<String> getImpressionUrls() {
                return impressionUrls;
            }

            public List<String> getViewUrls() {
                return viewUrls;
            }

            public List<String> getClickUrls() {
                return clickUrls;
            }

            public int getVideoWidth() {
                return videoWidth;
            }

            public int getVideoHeight() {
                return videoHeight;
            }

            public int getVideoDurationMillis() {
                return videoDurationMillis;
            }

            public int getSkipTimeMillis() {
                return skipTimeMillis;
            }
        }
    }
}
