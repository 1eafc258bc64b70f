/*
 * Hands a ready reward ad's showable object to the owning AdEventListener's listener through
 * onAdReady, tagged with the owner's ad id.
 */
package com.mob.adsdk;

import ad.tanx.adapter.AdAdapter;

/**
 * 奖励视频的广告通知
 * */
public class ResultNotifyRunnable implements Runnable {

	public final AdEventListener owner;
	public final AdAdapter.RewardShowable result;

	public ResultNotifyRunnable(AdEventListener owner, AdAdapter.RewardShowable result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		owner.listener.onAdReady(owner.adId, result);
	}
}
