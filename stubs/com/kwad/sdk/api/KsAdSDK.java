// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    /** What the stand-in network answers to a load: an ad (true) or a no-fill (false). */
    public static boolean fill;
    /** The price the stand-in network bids for its ads, and the last winning price it was told. */
    public static int ecpm;
    public static int winEcpm;
    /** The last loss notice it was told: its reason, and the winner's price. */
    public static int lossReason;
    public static int lossWinEcpm;
    /** How long a shown ad plays, in milliseconds. */
    public static long playMillis = 3000;
    private static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return sdkConfig != null && sdkConfig.appId != null && !sdkConfig.appId.isEmpty();
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
