/*
 * Handles the default request of a multi-source splash load, using the last entry, at index count,
 * of the shared results and id arrays. A load or first error stores the outcome and triggers
 * AdManager's pick, just as the per-vendor listener does. Later events reach the task's listener
 * only when the winner cell equals count.
 */
package com.mob.adsdk;

import ad.tanx.adapter.AdAdapter;

import java.util.List;

/**
 * 多源广告请求时的回调
 */
public class MultiSourceListener implements AdManager.FeedListener {

	public final AdLoadTask owner;
	public final List vendors;
	public final Object[] results;
	public final String[] resultIds;
	public final int[] winner;
	public final int count;

	public MultiSourceListener(AdLoadTask owner, List vendors, Object[] results, String[] resultIds, int[] winner) {
		this.owner = owner;
		this.vendors = vendors;
		this.results = results;
		this.resultIds = resultIds;
		this.winner = winner;
		// count is fixed from the vendor list size, so two vendors give count 2, the last entry of
		// arrays sized 3.
		this.count = vendors.size();
	}

	@Override
	public void onAdLoaded(String id, AdAdapter.ShowCallback callback) {
		results[count] = callback;
		resultIds[count] = id;
		AdManager.dispatchPickBestSplash(owner.manager, owner.activity, owner.container, results, resultIds, winner, owner.listener);
	}

	@Override
	public void onAdShow(String id) {
		if (winner[0] == count && owner.listener != null) {
			owner.listener.onAdShow(id);
		}
	}

	@Override
	public void onAdDismissed(String id) {
		if (winner[0] == count && owner.listener != null) {
			owner.listener.onAdDismissed(id);
		}
	}

	@Override
	public void onAdClick(String id) {
		if (winner[0] == count && owner.listener != null) {
			owner.listener.onAdClick(id);
		}
	}

	@Override
	public void onError(String id, int code, String message) {
		// Only the first outcome fills the slot; a later error is forwarded instead, and only if
		// the default request won.
		if (results[count] == null) {
			results[count] = new AdException(code, message);
			resultIds[count] = id;
			AdManager.dispatchPickBestSplash(owner.manager, owner.activity, owner.container, results, resultIds, winner, owner.listener);
		} else if (winner[0] == count && owner.listener != null) {
			owner.listener.onError(id, code, message);
		}
	}
}
