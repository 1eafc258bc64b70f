/*
 * Receives the outcome of a splash bidding request and shows the winning ad. SplashBiddingAd.show
 * creates it with the target container; a non-empty result has its first ad shown, and an empty
 * one is reported to the load listener's callback with code -91007.
 */
package ad.tanx.adapter;

import android.view.ViewGroup;

import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import util.StringUtils;

import java.util.List;

public class BiddingResultListener implements ITanxRequestLoader.OnBiddingListener<ITanxSplashExpressAd> {
    public final SplashBiddingAd splashBiddingAd;
    public final ViewGroup container;

    public BiddingResultListener(SplashBiddingAd splashBiddingAd, ViewGroup container) {
        this.splashBiddingAd = splashBiddingAd;
        this.container = container;
    }

    @Override
    public void onResult(List<ITanxSplashExpressAd> list) {
        if (list != null && !list.isEmpty()) {
            ITanxSplashExpressAd adnew = list.get(0);
            // Event forwarding is attached here rather than at load time, because
            // SplashLoadListener skips binding when bidding is on, so it lands on the ad the
            // bidding result returned.
            TanxAdapter.bindSplashListener(splashBiddingAd.loadListener.adapter, adnew, splashBiddingAd.loadListener.listener);
            container.removeAllViews();
            container.addView(adnew.getAdView());
        } else {
            String error_tanx_empty = StringUtils.decode("");
            splashBiddingAd.loadListener.listener.onError(-91007, error_tanx_empty);
        }
    }
}
