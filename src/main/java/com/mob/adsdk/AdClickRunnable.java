/*
 * Forwards a click, with the ad id of the RetryAdEventListener it holds, to that wrapper's
 * listener when the runnable runs.
 */
package com.mob.adsdk;

public class AdClickRunnable implements Runnable {
    public final RetryAdEventListener outer;

    public AdClickRunnable(RetryAdEventListener retryAdEventListener) {
        this.outer = retryAdEventListener;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer;
        retryAdEventListener.listener.onAdClick(retryAdEventListener.adId);
    }
}
