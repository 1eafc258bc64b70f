/*
 * Forwards an ad-show event, with the RetryAdEventListener's ad id, to that wrapper's listener
 * when the runnable runs.
 */
package com.mob.adsdk;

public class AdShowRunnable implements Runnable {
    public final RetryAdEventListener outer;

    public AdShowRunnable(RetryAdEventListener retryAdEventListener) {
        this.outer = retryAdEventListener;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer;
        retryAdEventListener.listener.onAdShow(retryAdEventListener.adId);
    }
}
