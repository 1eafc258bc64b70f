// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);

        void onAdClicked();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays through: start, end after KsAdSDK.playMillis, reward, then the page closes. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        MAIN.post(l::onVideoPlayStart);
        MAIN.postDelayed(() -> {
            l.onVideoPlayEnd();
            l.onRewardVerify();
            l.onPageDismiss();
        }, KsAdSDK.playMillis);
    }
}
