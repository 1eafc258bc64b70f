/*
 * Checks for a listener and an active activity, then posts a ShowResultRunnable to the UI thread;
 * if either check fails, the message is dropped.
 */
package com.mob.adsdk;

import util.ActivityUtil;

public class ShowResultDispatcher implements Runnable {

	public final String message;
	public final AdEventListener owner;

	public ShowResultDispatcher(AdEventListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		if (owner.listener != null && ActivityUtil.isActive(owner.activity)) {
			owner.activity.runOnUiThread(new ShowResultRunnable(this));
		}
	}
}
