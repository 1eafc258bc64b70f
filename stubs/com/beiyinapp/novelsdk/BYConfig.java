// Stand-in for the Beiyin novel SDK's entry point (com.beiyinapp.novelsdk.BYConfig), which no
// registry serves: the members the novel module calls, and the hooks of its reader. The reader and
// its book server are not rebuilt: the reader view is a plain page, and a reading reward is
// reported through notifyReward as the reader would.
package com.beiyinapp.novelsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BYConfig {
    private static String appId;
    private static boolean enableCache;
    private static String userToken;
    private static OnRewardListener rewardListener;

    public interface OnRewardListener {
        void onReward(long readSeconds, long reward);
    }

    public static void initNovel(Context context, String appId, boolean enableCache) {
        BYConfig.appId = appId;
        BYConfig.enableCache = enableCache;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static void setUserToken(String userToken) {
        BYConfig.userToken = userToken;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static View createReaderView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("Novel reader");
        return view;
    }

    public static void setOnRewardListener(OnRewardListener listener) {
        rewardListener = listener;
    }

    public static void notifyReward(long readSeconds, long reward) {
        if (rewardListener != null) rewardListener.onReward(readSeconds, reward);
    }
}
