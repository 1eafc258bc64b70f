// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core;

public class MSAdConfig {
    String appId;

    public static class Builder {
        private final MSAdConfig config = new MSAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder isTest(boolean test) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder downloadConfirm(int mode) {
            return this;
        }

        public Builder showRewardCloseBtn(boolean show) {
            return this;
        }

        public MSAdConfig build() {
            return config;
        }
    }
}
