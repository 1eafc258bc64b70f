/*
 * Tells the owner's listener that its ad closed, then marks the owner dismissed through
 * setDismissed.
 */
package com.mob.adsdk;

public class AdEventCloseRunnable implements Runnable {

	public final AdEventListener owner;

	public AdEventCloseRunnable(AdEventListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listener.onAdClose(owner.adId);
		AdEventListener.setDismissed(owner, true);
	}
}
