/*
 * Runs one splash load against an absolute deadline of startTime plus timeoutMs. Once that
 * deadline has passed, it logs and sends error -10001 to the listener, provided the activity is
 * still active. Otherwise it asks ConfigManager for the slot's vendor rules, limited to the
 * adapters the manager has registered. With vendors, it starts one default request plus one
 * request per vendor. These share a results array, an id array and a one-element winner cell that
 * AdManager's pick step reads. With no vendors, only the default request runs, through
 * SingleSourceListener.
 */
package com.mob.adsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.config.ConfigManager;
import app.model.AdConfig;

import app.log.Logger;
import util.ActivityUtil;
import util.IdGenerator;
import util.StringUtils;

import java.util.List;

/**
 * Loads a splash ad from the configured vendors, or gives up once the deadline has passed.
 */
public class AdLoadTask implements Runnable {

	public final long startTime;
	public final int timeoutMs;
	public final AdManager manager;
	public final AdManager.SplashListener listener;
	public final Activity activity;
	public final String adId;
	public final String slotId;
	public final ViewGroup container;
	public final View view;

	public AdLoadTask(AdManager manager, long startTime, int timeoutMs, AdManager.SplashListener listener, Activity activity, String adId, String slotId, ViewGroup container, View view) {
		this.manager = manager;
		this.startTime = startTime;
		this.timeoutMs = timeoutMs;
		this.listener = listener;
		this.activity = activity;
		this.adId = adId;
		this.slotId = slotId;
		this.container = container;
		this.view = view;
	}

	@Override
	public void run() {
		// the deadline may already have passed
		long now = System.currentTimeMillis();
		// Example: startTime 1000 and timeoutMs 3000 give a deadline of 4000, so a run at exactly
		// 4000 already counts as expired.
		if (startTime + timeoutMs <= now) {
			Logger.error(AdManager.getLogTag(), StringUtils.decode("\u9dd5\uacc8\u6f51\u8130\u7319\u9aa8"));
			if (listener != null && ActivityUtil.isActive(activity)) {
				listener.onError(adId, -10001, StringUtils.decode("\u9dd5\uacc8\u6f51\u8130\u7319\u9aa8"));
			}
		} else if (ActivityUtil.isActive(activity)) {
			// vendors configured for this slot among the registered adapters
			List<AdConfig.VendorConfig> vs = ConfigManager.getInstance().filterRulesFromMap(slotId, AdManager.getAdapters(manager).keySet());
			if (vs != null && !vs.isEmpty()) {
				// Arrays hold vendors plus one entries: indices 0 to n-1 belong to the vendors and
				// index n to the default request, so three vendors give length 4 with the default
				// at 3.
				Object[] results = new Object[vs.size() + 1];
				String[] resultIds = new String[vs.size() + 1];
				// A single-element array lets every listener read the same winner index; -1
				// matches no index, so no events are forwarded until a pick sets it.
				int[] winner = new int[]{-1};
				// the default request fills the last result slot
				AdManager.dispatchRequestFeedAd(manager, activity, adId, slotId, container, view, startTime + timeoutMs, new MultiSourceListener(this, vs, results, resultIds, winner), 5, now + 1500);
				// request every vendor; each one fills its own result slot
				for (int i = 0; i < vs.size(); i++) {
					AdConfig.VendorConfig vc = vs.get(i);
					// Each vendor request gets a fresh id from IdGenerator rather than adId, but
					// the same absolute deadline as the default request.
					AdManager.dispatchRequestFeedAdWithTimeout(manager, vc, activity, IdGenerator.newId(), slotId, container, view, startTime + timeoutMs, new IndexedSourceListener(this, results, i, resultIds, winner));
				}
			} else {
				// A null or empty rule list takes this path; the last two arguments, 5 and now +
				// 1500, match those of the multi-source default request.
				AdManager.dispatchRequestFeedAd(manager, activity, adId, slotId, container, view, startTime + timeoutMs, new SingleSourceListener(this), 5, now + 1500);
			}
		}
	}
}
