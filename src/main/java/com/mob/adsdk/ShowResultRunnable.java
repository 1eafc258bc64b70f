/*
 * Calls onRewardEarned with the owner's ad id and the dispatcher's message; ShowResultDispatcher
 * posts it only after its checks pass.
 */
package com.mob.adsdk;

public class ShowResultRunnable implements Runnable {

	public final ShowResultDispatcher dispatcher;

	public ShowResultRunnable(ShowResultDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void run() {
		dispatcher.owner.listener.onRewardEarned(dispatcher.owner.adId, dispatcher.message);
	}
}
