/*
 * Turns a loaded banner entity into a BannerAdView placed in the caller's container at the
 * requested size, with the size converted from dp to px for the layout.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.AdEntity;

import nativead.BannerAdView;

import util.DensityUtils;
import util.StringUtils;

public class BannerLoadCallback implements AdProvider.LoadCallback {

    final AdAdapter.BannerCallback listener;
    final Activity activity;
    final ViewGroup group;
    private final float width;
    private final float height;

    public BannerLoadCallback(AdProvider adProvider, AdAdapter.BannerCallback callback, final Activity activity,
                              ViewGroup container, float width, float height) {
        this.listener = callback;
        this.activity = activity;
        this.group = container;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onLoaded(AdEntity ad) {
        // A null entity is reported as no fill with -60000.
        if (ad == null) {
            listener.onError(-60000, StringUtils.of(""));
            return;
        }
        // The wrapper is reported before the view is built and added, so the caller holds the
        // handle before the banner is in the container.
        listener.onAdLoaded(new BannerAdWrapper(this));
        BannerAdView mAdView = new BannerAdView(activity);
        mAdView.setBannerAdListener(listener);
        mAdView.setAdEntity(ad);
        mAdView.setSize(width, height);
        mAdView.loadAd();
        int widthDp = DensityUtils.dp2px(activity, width); //计算广告宽高px
        int heightDp = DensityUtils.dp2px(activity, height);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(widthDp, heightDp);
        // Earlier children are removed so the container holds only this banner.
        group.removeAllViews();
        group.addView(mAdView, lp);
    }

    @Override
    public void onError(int code, String errorMessage) {
        listener.onError(code, errorMessage);
    }

}
