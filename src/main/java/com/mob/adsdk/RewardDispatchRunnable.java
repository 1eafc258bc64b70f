/*
 * Final step of reward delivery for a retryable request: RewardVerifyRunnable posts it to the UI
 * thread, and run hands the ad id and reward string to onRewardEarned.
 */
package com.mob.adsdk;

public class RewardDispatchRunnable implements Runnable {
    public final RewardVerifyRunnable outer;

    public RewardDispatchRunnable(RewardVerifyRunnable rewardVerifyRunnable) {
        this.outer = rewardVerifyRunnable;
    }

    @Override
    public void run() {
        RetryAdEventListener retryAdEventListener = this.outer.outer;
        retryAdEventListener.listener.onRewardEarned(retryAdEventListener.adId, this.outer.reward);
    }
}
