/*
 * A plain holder of seven string parameters. The fields are public, and each getter returns its
 * field as it was set, with no parsing or defaults.
 */
package data;

/**
 * The game centre's parameters from the config server (code 610400), cached as JSON.
 */
public class GameParams {
    public String appId;
    public String appKey;
    public String appGameId;
    public String adListExtra;
    public String channel;
    public String phone;
    /**
     * Kept as one raw string; nothing here splits or decodes it.
     */
    public String extraParams;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppGameId() {
        return appGameId;
    }

    public String getAdListExtra() {
        return adListExtra;
    }

    public String getChannel() {
        return channel;
    }

    public String getPhone() {
        return phone;
    }

    public String getExtraParams() {
        return extraParams;
    }
}
