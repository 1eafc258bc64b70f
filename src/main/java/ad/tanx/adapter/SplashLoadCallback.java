/*
 * Wraps a loaded splash entity with the listener, vendor config and skip view that SplashAdWrapper
 * needs when it is shown later.
 */
package ad.tanx.adapter;

import android.view.View;

import app.ad.AdEntity;

import app.model.AdConfig;

import util.StringUtils;

public class SplashLoadCallback implements AdProvider.LoadCallback {

    final AdAdapter.SplashAdListener2 listener;
    final AdConfig.VendorConfig vendor;
    final View skipView;

    public SplashLoadCallback(AdProvider outer, AdAdapter.SplashAdListener2 listener,
                              AdConfig.VendorConfig vendorConfig, View skipContainer) {
        this.listener = listener;
        this.vendor = vendorConfig;
        this.skipView = skipContainer;
    }

    @Override
    public void onLoaded(AdEntity ad) {
        if (ad == null) {
            listener.onError(-60000, StringUtils.of(""));
            return;
        }
        // Nothing is drawn at load time; the view waits for SplashAdWrapper.show.
        listener.onAdLoaded(new SplashAdWrapper(this, ad));
    }

    @Override
    public void onError(int code, String errorMessage) {
        listener.onError(code, errorMessage);
    }

}
