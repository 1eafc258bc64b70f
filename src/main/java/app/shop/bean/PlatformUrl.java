/*
 * Pairs a platform name with a url, both read-only strings.
 */
package app.shop.bean;

public class PlatformUrl {
    private String platform;
    private String url;

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }
}
