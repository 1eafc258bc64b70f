/*
 * Forwards the playback events of a shown reward ad to the RewardCallback held by the owning
 * RewardLoadListener, mapping each SDK event to one callback method.
 */
package ad.tanx.adapter;

import com.iBookStar.YmRewardAd;

import util.StringUtils;

public class RewardInteractionListener implements YmRewardAd.RewardAdInteractionListener {
        public final RewardLoadListener loadListener;

        public RewardInteractionListener(RewardLoadListener loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        public void onAdShow() {
            loadListener.callback.onAdShow();
        }

        @Override
        public void onRewardVerify() {
            // The reward is reported with a null argument, so no reward detail is passed on.
            loadListener.callback.onReward(null);
        }

        @Override
        public void onAdClick() {
            loadListener.callback.onAdClick();
        }

        @Override
        public void onAdClose() {
            loadListener.callback.onAdClose();
        }

        @Override
        public void onAdComplete() {
            loadListener.callback.onVideoComplete();
        }

        @Override
        public void onAdError() {
            // Show-time errors use the fixed code -50001, the same code RewardLoadListener uses
            // for an unusable ad.
            loadListener.callback.onError(-50001, StringUtils.getString(""));
        }

        @Override
        public void onAdSkipped() {
            // A skip is reported as a close, so the callback cannot tell a skip from a normal
            // close.
            loadListener.callback.onAdClose();
        }
    }
