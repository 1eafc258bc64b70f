package ads.core;

import android.content.Context;

/**
 * The news SDK's service hosts. The maker's news-ad servers are out of reach, so no host is set and
 * its requests fail at once; the config then comes from the cache.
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

    public String getBaseUrl() {
        return "";
    }

    public String getHost() {
        return "";
    }
}
