package settings;

/**
 * What the app hands the mediation at start (AdManager.initialize): its id and key on the maker's ad
 * platform, channel, debug and multi-process flags, and the signed-in user.
 */
public class SdkConfig {
    private final String appId;
    private final String appKey;
    private final String channel;
    private final boolean debug;
    private final boolean multiProcess;
    private boolean flagEnabled;
    private String userId;

    public SdkConfig(String appId, String appKey, String channel, boolean debug, boolean multiProcess) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.debug = debug;
        this.multiProcess = multiProcess;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    public void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
    }

    /** The signed-in user (JsBridge setUserId, SdkManager.updateUserId). */
    public void setExtraParam(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** The user id the reward report carries. */
    public String getBidding() {
        return userId;
    }
}
