/*
 * Receives the SDK's reward-ad load result and turns it into RewardCallback calls, keeping the
 * callback, the shared loaded flag, the activity and the vendor config for the interaction
 * listener and the wrapper it creates.
 */
package ad.tanx.adapter;

import android.app.Activity;

import com.iBookStar.YmLoadManager;
import com.iBookStar.YmRewardAd;

import util.ActivityUtils;
import util.StringUtils;

public class RewardLoadListener implements YmLoadManager.RewardAdListener {
        public final AdAdapter.RewardCallback callback;
        /**
         * A one-element array shared with the caller; this class only reads it, and a true value
         * makes a late load result be ignored.
         */
        public final boolean[] loaded;
        public final Activity activity;
        public final app.model.AdConfig.VendorConfig vendor;

        public RewardLoadListener(NovelRewardAdapter adapter, AdAdapter.RewardCallback callback,
                           boolean[] loaded, Activity activity, app.model.AdConfig.VendorConfig vendor) {
            this.callback = callback;
            this.loaded = loaded;
            this.activity = activity;
            this.vendor = vendor;
        }

        @Override
        public void onError(int code, String message) {
            // SDK load errors pass straight through with their own code and message.
            callback.onError(code, message);
        }

        @Override
        public void onRewardAdLoad(YmRewardAd rewardAd) {
            if (loaded[0]) return;
            if (rewardAd == null || !rewardAd.isAdEnable()) {
                callback.onError(-50001, StringUtils.getString(""));
                return;
            }
            // If the activity is no longer valid, the ad is dropped and the callback gets neither
            // an error nor a load.
            if (!ActivityUtils.isValid(activity)) {
                return;
            }
            // The interaction listener is attached before onAdLoaded so that events from showing
            // the ad already reach the callback; onVideoCached follows straight after onAdLoaded.
            rewardAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
            callback.onAdLoaded(new NovelRewardAdWrapper(this, rewardAd));
            callback.onVideoCached();
        }
    }
