/*
 * Reports to the owner's listener that the owner's ad was shown, passing the ad id.
 */
package com.mob.adsdk;

public class AdEventShowRunnable implements Runnable {

	public final AdEventListener owner;

	public AdEventShowRunnable(AdEventListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listener.onAdShow(owner.adId);
	}
}
