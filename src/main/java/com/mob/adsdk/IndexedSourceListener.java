/*
 * Tracks one vendor's slot in a multi-source splash load. On a load or first error, it stores the
 * outcome at its index and asks AdManager to pick a splash from all the slots. Later show,
 * dismiss, click and error events reach the task's listener only when the shared winner cell holds
 * this index.
 */
package com.mob.adsdk;

import ad.tanx.adapter.AdAdapter;

/**
 * 多源广告请求时的Listener
 */
public class IndexedSourceListener implements AdManager.FeedListener {

	public final AdLoadTask owner;
	public final Object[] results;
	public final int index;
	public final String[] resultIds;
	public final int[] winner;

	public IndexedSourceListener(AdLoadTask owner, Object[] results, int index, String[] resultIds, int[] winner) {
		this.owner = owner;
		this.results = results;
		this.index = index;
		this.resultIds = resultIds;
		this.winner = winner;
	}

	@Override
	public void onAdLoaded(String id, AdAdapter.ShowCallback callback) {
		results[index] = callback;
		resultIds[index] = id;
		AdManager.dispatchPickBestSplash(owner.manager, owner.activity, owner.container, results, resultIds, winner, owner.listener);
	}

	@Override
	public void onAdShow(String id) {
		// winner[0] starts at -1, so events are dropped until the pick step names this index.
		if (winner[0] == index && owner.listener != null) {
			owner.listener.onAdShow(id);
		}
	}

	@Override
	public void onAdDismissed(String id) {
		if (winner[0] == index && owner.listener != null) {
			owner.listener.onAdDismissed(id);
		}
	}

	@Override
	public void onAdClick(String id) {
		if (winner[0] == index && owner.listener != null) {
			owner.listener.onAdClick(id);
		}
	}

	@Override
	public void onError(String id, int code, String message) {
		// An error before any result fills the slot with an AdException, so the pick step sees
		// this source as finished. An error after the slot is filled is forwarded only if this
		// source won.
		if (results[index] == null) {
			results[index] = new AdException(code, message);
			resultIds[index] = id;
			AdManager.dispatchPickBestSplash(owner.manager, owner.activity, owner.container, results, resultIds, winner, owner.listener);
		} else if (winner[0] == index && owner.listener != null) {
			owner.listener.onError(id, code, message);
		}
	}
}
