package ads.core;

import android.content.Context;

/**
 * The news SDK's service hosts. The maker's news-ad servers are out of reach: both hosts follow the
 * setting "jkyd.server" (read at each request), as the app's other hosts do; without it no host is
 * set and the requests fail at once, the config then coming from the cache.
 */
public class AdSdk2 {
    private static final AdSdk2 INSTANCE = new AdSdk2();
    private Context context;
    private AdConfig config;

    public static AdSdk2 getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, AdConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /** The server and a "/", as the callers append their paths to it. */
    public String getBaseUrl() {
        String server = System.getProperty("jkyd.server");
        return server == null ? "" : server + "/";
    }

    public String getHost() {
        return getBaseUrl();
    }
}
