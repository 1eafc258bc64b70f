// Stand-in for the iBookStar (Yuemeng) novel SDK, which no registry serves: only the members the
// app calls. It serves no real ads: a reward load answers on the main thread with one ad when
// YmConfig.fill is set, else with a no-fill error; a shown ad plays through, rewards and closes.
package com.iBookStar.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iBookStar.YmLoadManager;

public class YmConfig {
    /** What the stand-in network answers to a load: an ad (true) or a no-fill (false). */
    public static boolean fill;
    public static long playMillis = 3000;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final YmLoadManager LOAD_MANAGER = new YmLoadManager();
    private static String appId;

    public static void initNovel(Context context, String id) {
        appId = id;
    }

    public static void setTitleBarColors(int background, int text) {
    }

    public static YmLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
