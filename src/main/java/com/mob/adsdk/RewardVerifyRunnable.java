/*
 * Runs once the reward may be delivered, either directly from onReward or from
 * RewardVerifyResponseHandler after a successful reply, and posts RewardDispatchRunnable to the
 * activity's UI thread.
 */
package com.mob.adsdk;

import util.ActivityUtils;

public class RewardVerifyRunnable implements Runnable {
    public final RetryAdEventListener outer;
    public final String reward;

    public RewardVerifyRunnable(RetryAdEventListener retryAdEventListener, String str) {
        this.outer = retryAdEventListener;
        this.reward = str;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer;
        // Nothing is posted when there is no listener or the activity is no longer alive.
        if (retryAdEventListener.listener != null && ActivityUtils.isAlive(retryAdEventListener.activity)) {
            this.outer.activity.runOnUiThread(new RewardDispatchRunnable(this));
        }
    }
}
