/*
 * Forwards a video-complete event, with the RetryAdEventListener's ad id, to that wrapper's
 * listener when the runnable runs.
 */
package com.mob.adsdk;

public class VideoCompleteRunnable implements Runnable {
    public final RetryAdEventListener outer;

    public VideoCompleteRunnable(RetryAdEventListener retryAdEventListener) {
        this.outer = retryAdEventListener;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer;
        retryAdEventListener.listener.onVideoComplete(retryAdEventListener.adId);
    }
}
