/*
 * Reports a click on the owner's ad to the owner's listener, passing the ad id.
 */
package com.mob.adsdk;

public class AdEventClickRunnable implements Runnable {

	public final AdEventListener owner;

	public AdEventClickRunnable(AdEventListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listener.onAdClick(owner.adId);
	}
}
