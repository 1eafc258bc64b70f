/*
 * Accepts a reward entity only if it has a video URL or a landing URL, then reports it as loaded
 * and cached in one step.
 */
package ad.tanx.adapter;

import android.text.TextUtils;

import app.ad.AdEntity;

import app.model.AdConfig;

import util.StringUtils;

public class RewardLoadCallback implements AdProvider.LoadCallback {

    final AdAdapter.RewardCallback listener;
    final AdConfig.VendorConfig vendor;

    public RewardLoadCallback(AdProvider adProvider, AdAdapter.RewardCallback listener, AdConfig.VendorConfig vendorConfig) {
        this.listener = listener;
        this.vendor = vendorConfig;
    }

    @Override
    public void onLoaded(AdEntity ad) {
        // An entity with neither URL counts as no fill with -60000, so RewardAdWrapper.show always
        // has a screen to open.
        if (ad == null || (TextUtils.isEmpty(ad.getVideoUrl()) && TextUtils.isEmpty(ad.getLandingUrl()))) {
            listener.onError(-60000, StringUtils.of(""));
            return;
        }
        if (listener != null) {
            listener.onAdLoaded(new RewardAdWrapper(this, ad));
        }
        if (listener != null) {
            // The cached signal comes right after loading, since nothing is downloaded here.
            listener.onVideoCached();
        }
    }

    @Override
    public void onError(int code, String errorMessage) {
        listener.onError(code, errorMessage);
    }

}
