// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.MsAd;

import java.util.HashMap;

/** Plays through: exposed, completes, rewards, closes. */
public class RewardVideoAd extends MsAd {
    private final RewardVideoAdListener rewardListener;
    private RewardAdMediaListener mediaListener;

    RewardVideoAd(RewardVideoAdListener listener) {
        super(listener);
        this.rewardListener = listener;
    }

    public void setMediaListener(RewardAdMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    protected void finish() {
        if (mediaListener != null) {
            mediaListener.onVideoCompleted();
        }
        rewardListener.onReward(new HashMap<>());
        super.finish();
    }
}
