// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.loader.MsLoader;

public class RewardVideoLoader extends MsLoader<RewardVideoAd> {
    private final RewardVideoAdListener rewardListener;

    public RewardVideoLoader(Activity activity, String posId, RewardVideoAdListener listener) {
        super(listener);
        this.rewardListener = listener;
    }

    @Override
    protected RewardVideoAd create() {
        AdSdk.MAIN.post(rewardListener::onVideoCached);
        return new RewardVideoAd(rewardListener);
    }
}
