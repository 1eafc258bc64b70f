// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    String appKey;
    String appWebKey;
    boolean showNotification;
    boolean debug;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            config.appWebKey = appWebKey;
            return this;
        }

        public Builder showNotification(boolean show) {
            config.showNotification = show;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
