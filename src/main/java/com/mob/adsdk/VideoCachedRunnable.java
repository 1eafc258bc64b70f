/*
 * Forwards a video-cached event, with the RetryAdEventListener's ad id, to that wrapper's listener
 * when the runnable runs.
 */
package com.mob.adsdk;

public class VideoCachedRunnable implements Runnable {
    public final RetryAdEventListener outer;

    public VideoCachedRunnable(RetryAdEventListener retryAdEventListener) {
        this.outer = retryAdEventListener;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer;
        retryAdEventListener.listener.onVideoCached(retryAdEventListener.adId);
    }
}
