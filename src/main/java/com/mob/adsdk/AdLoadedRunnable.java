/*
 * Delivers a loaded ad to the request listener: RetryAdEventListener.onAdLoaded posts it to the
 * activity's UI thread, and run passes the ad id and the ad to onAdReady.
 */
package com.mob.adsdk;

import ad.tanx.adapter.AdAdapter;

public class AdLoadedRunnable implements Runnable {
    public final AdAdapter.RewardShowable ad;
    public final RetryAdEventListener outer;

    public AdLoadedRunnable(RetryAdEventListener retryAdEventListener, AdAdapter.RewardShowable rewardShowable) {
        this.outer = retryAdEventListener;
        this.ad = rewardShowable;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer;
        retryAdEventListener.listener.onAdReady(retryAdEventListener.adId, this.ad);
    }
}
