/*
 * Tells the owner's listener that its ad's video finished, passing the ad id.
 */
package com.mob.adsdk;

public class AdEventVideoCompleteRunnable implements Runnable {

	public final AdEventListener owner;

	public AdEventVideoCompleteRunnable(AdEventListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listener.onVideoComplete(owner.adId);
	}
}
