// Stand-in for the iBookStar (Yuemeng) novel SDK, which no registry serves: only the members the
// app calls. It serves no real ads: a reward load answers on the main thread with one ad when
// YmConfig.fill is set, else with a no-fill error; a shown ad plays through, rewards and closes.
package com.iBookStar;

import android.app.Activity;

import com.iBookStar.views.YmConfig;

public class YmRewardAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify();

        void onAdClick();

        void onAdClose();

        void onAdComplete();

        void onAdError();

        void onAdSkipped();
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shown, completes after YmConfig.playMillis, rewards, closes. */
    public void showRewardAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        YmConfig.MAIN.post(l::onAdShow);
        YmConfig.MAIN.postDelayed(() -> {
            l.onAdComplete();
            l.onRewardVerify();
            l.onAdClose();
        }, YmConfig.playMillis);
    }
}
