// Stand-in for the Alimama Tanx ad SDK, which no registry serves: only the members the app calls.
// It serves no real ads: a load answers on the main thread with one plain ad when TanxSdk.fill is
// set, else with a no-fill error; a shown splash plays for TanxSdk.playMillis and finishes.
package com.alimm.tanx.ui.splash;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.request.TanxError;

public interface ITanxSplashExpressAd extends ITanxAd {
    interface OnSplashAdListener {
        void onAdClicked();

        void onAdFinish();

        void onAdClosed();

        void onAdShow();

        void onShowError(TanxError error);

        void onAdShake();

        void onAdRender(ITanxSplashExpressAd ad);
    }

    void setOnSplashAdListener(OnSplashAdListener listener);

    View getAdView();

    void setBiddingResult(TanxBiddingInfo info);
}
