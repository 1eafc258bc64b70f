/*
 * Reports an error of the owner's ad to the owner's listener.
 */
package com.mob.adsdk;

public class AdEventErrorRunnable implements Runnable {

	public final AdEventListener owner;
	/**
	 * These are set at construction and passed unchanged to onError with the owner's ad id.
	 */
	public final int code;
	public final String message;

	public AdEventErrorRunnable(AdEventListener owner, int code, String message) {
		this.owner = owner;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		owner.listener.onError(owner.adId, code, message);
	}
}
