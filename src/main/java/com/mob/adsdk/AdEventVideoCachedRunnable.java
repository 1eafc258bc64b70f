/*
 * Tells the owner's listener that its ad's video is cached, passing the ad id.
 */
package com.mob.adsdk;

public class AdEventVideoCachedRunnable implements Runnable {

	public final AdEventListener owner;

	public AdEventVideoCachedRunnable(AdEventListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listener.onVideoCached(owner.adId);
	}
}
