/*
 * Holds the novel SDK's settings: app key, user token, cache and debug flags and the fetched
 * NovelParams. NovelSdk reads the key for its request and the cache flag when calling
 * BYConfig.initNovel, and replaces params after a successful load. ConfigBuilder collects settings
 * through chained setters, and build copies them into a new config.
 */
package app.novel;

import app.entity.NovelParams;

public class NovelConfig {

    public String appKey;
    public String userToken;
    public boolean enableCache;
    public boolean debug;
    /**
     * Starts non-null so getParams has a value before any load; NovelSdk.loadConfig only ever sets
     * a non-null result here.
     */
    public NovelParams params = new NovelParams();

    public String getAppKey() {
        return this.appKey;
    }

    public NovelParams getParams() {
        return this.params;
    }

    public String getUserToken() {
        return this.userToken;
    }

    public boolean isEnableCache() {
        return this.enableCache;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setParams(NovelParams novelParams) {
        this.params = novelParams;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    public static class ConfigBuilder {
        public String appKey;
        public boolean enableCache;
        public boolean debug;
        public String userToken;

        public ConfigBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * params is not copied, so the built config keeps its fresh default NovelParams.
         */
        public NovelConfig build() {
            NovelConfig novelConfig = new NovelConfig();
            novelConfig.setAppKey(this.appKey);
            novelConfig.setUserToken(this.userToken);
            novelConfig.setEnableCache(this.enableCache);
            novelConfig.setDebug(this.debug);
            return novelConfig;
        }

        public ConfigBuilder setEnableCache(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }

        public ConfigBuilder setUserToken(String userToken) {
            this.userToken = userToken;
            return this;
        }
    }


}
