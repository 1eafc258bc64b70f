// Stand-in for the iBookStar (Yuemeng) novel SDK, which no registry serves: only the members the
// app calls. It serves no real ads: a reward load answers on the main thread with one ad when
// YmConfig.fill is set, else with a no-fill error; a shown ad plays through, rewards and closes.
package com.iBookStar;

import com.iBookStar.views.YmConfig;

public class YmLoadManager {
    public static final int NO_FILL = 20001;

    public interface RewardAdListener {
        void onError(int code, String message);

        void onRewardAdLoad(YmRewardAd ad);
    }

    public void loadRewardAd(YmScene scene, RewardAdListener listener) {
        YmConfig.MAIN.post(() -> {
            if (YmConfig.fill) {
                listener.onRewardAdLoad(new YmRewardAd());
            } else {
                listener.onError(NO_FILL, "no ad");
            }
        });
    }
}
