package protocol;

/** Part of a request to the self-served ad server, sent as JSON. */
public class MediaInfo {
    public String appId;
    public String packageName;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
