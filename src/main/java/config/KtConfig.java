/*
 * Holds the host's settings for the SDK. A Builder fills one instance field by field, and build
 * hands that instance back. After build, only the user id and the rebate amount can still be
 * changed on the config itself. The rest is read through getters. Online defaults to true, and
 * every other field stays null, zero or false unless its setter is called.
 */
package config;

/**
 * What the host app gives KtSdk.init: its shop account (appId, appSecret), the signed-in user and
 * rebate ratio, colours, WeChat app id, environment and layout settings.
 */
public class KtConfig {
    private String appId;
    private String appSecret;
    private String userId;
    private float amount;
    private String primaryColor;
    private String auxiliaryColor;
    private String wechatAppId;
    /**
     * Starts true, so a config built without setOnline counts as online.
     */
    private boolean online = true;
    private LayoutSettings layoutSettings;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The user id and the amount are the only fields with setters on the built config, so they can
     * follow sign-in changes without a new build.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getAuxiliaryColor() {
        return auxiliaryColor;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public boolean isOnline() {
        return online;
    }

    public LayoutSettings getLayoutSettings() {
        return layoutSettings;
    }

    public static class Builder {
        /**
         * The builder writes straight into this one config rather than collecting values for
         * later.
         */
        private final KtConfig config = new KtConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder setAmount(float amount) {
            config.amount = amount;
            return this;
        }

        public Builder setColors(String primaryColor, String auxiliaryColor) {
            config.primaryColor = primaryColor;
            config.auxiliaryColor = auxiliaryColor;
            return this;
        }

        public Builder setWechatAppId(String wechatAppId) {
            config.wechatAppId = wechatAppId;
            return this;
        }

        public Builder setOnline(boolean online) {
            config.online = online;
            return this;
        }

        public Builder setLayoutSettings(LayoutSettings layoutSettings) {
            config.layoutSettings = layoutSettings;
            return this;
        }

        public KtConfig build() {
            // No copy is made: repeated build calls return the same object, and builder setters
            // called after build still change the config already handed out.
            return config;
        }
    }
}
