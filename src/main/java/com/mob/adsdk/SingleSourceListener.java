/*
 * Forwards every event of a lone default request straight to the task's listener. There is no
 * winner check, since only one source exists, and each call is skipped when the listener is null.
 */
package com.mob.adsdk;

import ad.tanx.adapter.AdAdapter;

/**
 * 单源的广告展示时的回调
 */
public class SingleSourceListener implements AdManager.FeedListener {

	public final AdLoadTask owner;

	public SingleSourceListener(AdLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onAdLoaded(String id, AdAdapter.ShowCallback callback) {
		// The ad is shown in the container before onAdLoad is sent, and the show happens even when
		// no listener is set.
		callback.show(owner.activity, owner.container);
		if (owner.listener != null) {
			owner.listener.onAdLoad(id);
		}
	}

	@Override
	public void onAdShow(String id) {
		if (owner.listener != null) {
			owner.listener.onAdShow(id);
		}
	}

	@Override
	public void onAdDismissed(String id) {
		// The close is forwarded as the splash dismiss.
		if (owner.listener != null) {
			owner.listener.onAdDismissed(id);
		}
	}

	@Override
	public void onAdClick(String id) {
		if (owner.listener != null) {
			owner.listener.onAdClick(id);
		}
	}

	@Override
	public void onError(String id, int code, String message) {
		if (owner.listener != null) {
			owner.listener.onError(id, code, message);
		}
	}
}
