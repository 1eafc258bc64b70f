package app.entity;

/**
 * The novel reader's parameters from the config server (code 610500), cached as JSON.
 */
public class NovelParams {
    public String appId;

    public String getAppId() {
        return appId;
    }
}
