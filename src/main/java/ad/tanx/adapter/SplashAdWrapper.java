/*
 * Show handle for a splash ad: bidding reports the vendor floor and -1, and show builds a
 * full-size SplashAdView in the container.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.AdEntity;

import app.nativead.SplashAdView;

public class SplashAdWrapper implements AdAdapter.ShowCallback {

    private final SplashLoadCallback outer;
    private final AdEntity entity;

    SplashAdWrapper(SplashLoadCallback outer, AdEntity entity) {
        this.outer = outer;
        this.entity = entity;
    }

    @Override
    public int getDefaultEcpm() {
        return outer.vendor.getFloor();
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public void sendWinNotification(int secondPrice) {

    }

    @Override
    public void sendLossNotification(int winnerPrice, int lossReason, String winnerChannel) {

    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // A new view is made on each show call, wired to the load's listener and skip view; the
        // container is cleared first so the splash fills it alone.
        SplashAdView splashAdView = new SplashAdView(activity);
        splashAdView.setSplashAdListener(outer.listener);
        splashAdView.setAdEntity(entity);
        splashAdView.setSkipView(outer.skipView);
        splashAdView.loadAdImage();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.removeAllViews();
        container.addView(splashAdView, lp);
    }

}
