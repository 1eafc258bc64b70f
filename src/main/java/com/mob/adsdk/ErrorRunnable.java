/*
 * Delivers an error code and message to the owning AdRequestCallback's listener, using the owner's
 * ad id rather than one of its own.
 */
package com.mob.adsdk;

/**
 * 广告加载错误的通知
 * */
public class ErrorRunnable implements Runnable {

	public final AdRequestCallback owner;
	public final int code;
	public final String message;

	public ErrorRunnable(AdRequestCallback owner, int code, String message) {
		this.owner = owner;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		owner.listener.onError(owner.adId, code, message);
	}
}
