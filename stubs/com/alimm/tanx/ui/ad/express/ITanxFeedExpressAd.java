// Stand-in for the Alimama Tanx ad SDK, which no registry serves: only the members the app calls.
// It serves no real ads: a load answers on the main thread with one plain ad when TanxSdk.fill is
// set, else with a no-fill error; a shown splash plays for TanxSdk.playMillis and finishes.
package com.alimm.tanx.ui.ad.express;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxFeedExpressAd extends ITanxAd {
    interface OnFeedAdListener {
        void onAdClose(ITanxAd ad);

        void onAdShow(ITanxAd ad);

        void onClick(ITanxAd ad);
    }

    View getAdView();

    void setOnFeedAdListener(OnFeedAdListener listener);
}
