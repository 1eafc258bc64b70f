/*
 * Handles the result of a splash ad load started by TanxAdapter and keeps the loader, vendor
 * config and bidding flag that SplashBiddingAd needs later. Only the first loaded ad is wrapped
 * for the caller, but the whole list is kept for bidding; failures are reported with codes -91003,
 * -91000 and -91002.
 */
package ad.tanx.adapter;

import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import app.model.AdConfig.VendorConfig;
import util.StringUtils;

import java.util.List;

public class SplashLoadListener implements ITanxAdLoader.OnAdLoadListener<ITanxSplashExpressAd> {
    public final TanxAdapter adapter;
    public final AdAdapter.SplashAdListener2 listener;
    public final boolean bidding;
    public final VendorConfig config;
    public final ITanxAdLoader loader;

    public SplashLoadListener(TanxAdapter adapter, AdAdapter.SplashAdListener2 listener, boolean bidding, VendorConfig config, ITanxAdLoader loader) {
        this.adapter = adapter;
        this.listener = listener;
        this.bidding = bidding;
        this.config = config;
        this.loader = loader;
    }

    @Override
    public void onError(TanxError tanxError) {
        listener.onError(-91003, tanxError.getMessage());
    }

    @Override
    public void onLoaded(List<ITanxSplashExpressAd> list) {
        if (list != null && !list.isEmpty()) {
            ITanxSplashExpressAd ad = list.get(0);
            // With bidding on, event forwarding is bound later in BiddingResultListener, to the ad
            // the bidding result returns.
            if (!bidding) {
                TanxAdapter.bindSplashListener(adapter, ad, listener);
            }
            listener.onAdLoaded(new SplashBiddingAd(SplashLoadListener.this, ad, list));
        } else {
            String string = StringUtils.decode("");
            listener.onError(-91000, string);
        }
    }

    @Override
    public void onTimeOut() {
        String error_empty = StringUtils.decode("");
        listener.onError(-91002, error_empty);
    }

}
