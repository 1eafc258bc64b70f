package ad.assets;

import android.content.res.AssetManager;

/**
 * The part of the service host names that depends on the app id. This build bundles no per-app host
 * asset, so there is no suffix.
 */
public class AssetConfig {

    public static String getDomainSuffix(String appId, AssetManager assets) {
        return "";
    }
}
