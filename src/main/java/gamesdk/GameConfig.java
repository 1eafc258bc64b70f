/*
 * Holds the settings a caller gives the game SDK (app id, user id, debug and log flags) together
 * with the GameParams that GameSdk loads later. All fields are public and mutable, so GameSdk and
 * the nested Builder write them directly or through the plain setters.
 */
package gamesdk;

import data.GameParams;

public class GameConfig {

    public String appId;
    public String userId;
    public boolean debug;
    public boolean logEnabled;
    /**
     * Starts as an empty GameParams rather than null, so getParams returns an object before any
     * load; GameSdk.fetchParams replaces it with setParams when parameters arrive.
     */
    public GameParams params = new GameParams();

    public GameConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public GameParams getParams() {
        return params;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setParams(GameParams params) {
        this.params = params;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class Builder {
        public String appId;
        public String userId;
        public boolean debug;
        public boolean logEnabled;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Copies the builder's four fields into a fresh config; params is not copied, so the built
         * config keeps its own default GameParams until GameSdk sets one.
         */
        public GameConfig build() {
            GameConfig config = new GameConfig();
            config.setAppId(appId);
            config.setUserId(userId);
            config.setDebug(debug);
            config.setLogEnabled(logEnabled);
            return config;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
