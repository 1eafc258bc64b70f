// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdSdk {
    /** What the stand-in network answers to a load: an ad (true) or a no-fill (false). */
    public static boolean fill;
    public static long playMillis = 3000;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static MSAdConfig config;

    public static void init(Context context, MSAdConfig msAdConfig) {
        config = msAdConfig;
    }
}
