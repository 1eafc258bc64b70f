/*
 * Carries an error code and message fixed at construction and, when run, delivers them together
 * with the RetryAdEventListener's ad id to that wrapper's listener.
 */
package com.mob.adsdk;

public class AdErrorRunnable implements Runnable {
    public final int code;
    public final String message;
    public final RetryAdEventListener outer;

    public AdErrorRunnable(RetryAdEventListener retryAdEventListener, int i, String str) {
        this.outer = retryAdEventListener;
        this.code = i;
        this.message = str;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer;
        retryAdEventListener.listener.onError(retryAdEventListener.adId, this.code, this.message);
    }
}
