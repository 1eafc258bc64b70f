// Stand-in for the Alimama Tanx ad SDK, which no registry serves: only the members the app calls.
// It serves no real ads: a load answers on the main thread with one plain ad when TanxSdk.fill is
// set, else with a no-fill error; a shown splash plays for TanxSdk.playMillis and finishes.
package com.alimm.tanx.ui;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.ad.loader.TanxAdLoader;

import java.util.ArrayList;
import java.util.List;

public class TanxSdk {
    /** What the stand-in network answers to a load: an ad (true) or a no-fill (false). */
    public static boolean fill;
    public static long playMillis = 3000;
    /** The price the stand-in network bids for its splash ads (0: none), and where it wants the win notice. */
    public static int ecpm;
    public static String winNoticeUrl;
    /** The exposure durations (ms) the ad views' monitors reported, as the SDK would record them. */
    public static final List<Long> exposures = new ArrayList<>();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TanxConfig config;
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static class SdkManager {
        public ITanxAdLoader createAdLoader(Context context) {
            return new TanxAdLoader();
        }
    }

    private static final SdkManager MANAGER = new SdkManager();

    /** Starts when an app id is given, and tells the listener at once. */
    public static void init(Application application, TanxConfig tanxConfig, TanxInitListener listener) {
        config = tanxConfig;
        TanxSdk.application = application;
        if (tanxConfig.appId == null || tanxConfig.appId.isEmpty()) {
            listener.error("no app id");
        } else {
            listener.succ();
        }
    }

    public static SdkManager getSDKManager() {
        return MANAGER;
    }
}
