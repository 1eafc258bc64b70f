// Stand-in for the Alimama Tanx ad SDK, which no registry serves: only the members the app calls.
// It serves no real ads: a load answers on the main thread with one plain ad when TanxSdk.fill is
// set, else with a no-fill error; a shown splash plays for TanxSdk.playMillis and finishes.
package com.alimm.tanx.ui;

public class TanxConfig {
    String appId;
    String appKey;
    String oaid;
    boolean debug;

    public static class Builder {
        private final TanxConfig config = new TanxConfig();

        public Builder appName(String appName) {
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public Builder oaid(String oaid) {
            config.oaid = oaid;
            return this;
        }

        public Builder oaidSwitch(boolean on) {
            return this;
        }

        public Builder imei(String imei) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public TanxConfig build() {
            return config;
        }
    }
}
