/*
 * Forwards a close, with the wrapper's ad id, to its listener, and only after that call returns
 * marks the wrapper's close as handled.
 */
package com.mob.adsdk;

public class AdCloseRunnable implements Runnable {
    public final RetryAdEventListener outer;

    public AdCloseRunnable(RetryAdEventListener retryAdEventListener) {
        this.outer = retryAdEventListener;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer;
        retryAdEventListener.listener.onAdClose(retryAdEventListener.adId);
        RetryAdEventListener.setCloseHandled(this.outer, true);
    }
}
