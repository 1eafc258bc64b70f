/*
 * Receives the outcome of one vendor request for a view ad. Load, error and progress each log the
 * outcome and report an AD_LOAD event tagged with the vendor and unit id. Load reports status 6,
 * error 4 and progress 2. Each then posts a runnable to the UI thread, but only while a listener
 * exists and the activity is active.
 */
package com.mob.adsdk;

import android.app.Activity;

import app.model.AdConfig;

import ad.tanx.adapter.AdAdapter;

import app.config.EventReporter;
import event.EventKind;
import app.log.Logger;
import util.ActivityUtil;
import util.StringUtils;

/**
 * Callback of a vendor ad request: reports each outcome and forwards it to the listener on the UI thread.
 */
public class AdRequestCallback implements AdAdapter.CodeErrorCallback {

	public final String adId;
	public final AdConfig.VendorConfig vendor;
	public final String slotId;
	public final AdManager manager;
	public final AdManager.ViewAdListener listener;
	public final Activity activity;

	public AdRequestCallback(final AdManager manager, String adId, String slotId, AdConfig.VendorConfig vendor, Activity activity, AdManager.ViewAdListener listener) {
		this.manager = manager;
		this.adId = adId;
		this.slotId = slotId;
		this.vendor = vendor;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onAdLoaded(AdManager.AdView adView) {
		Logger.debug(AdManager.getLogTag(), StringUtils.decode("Z,='H5:9/Y0*,%~/0R/=:"));
		EventReporter reporter = EventReporter.getInstance();
		// A load always reports code 0 and a null message, since there is no failure to describe.
		reporter.reportEvent(adId, EventKind.AD_LOAD, slotId, vendor.getVendor(), vendor.getUnitId(), 6, 0, null);
		if (ActivityUtil.isActive(activity) && listener != null) {
			// The activity and listener checks run on the callback's thread, while the listener
			// itself is called later on the UI thread through ViewAdLoadedRunnable.
			activity.runOnUiThread(new ViewAdLoadedRunnable(this, adView));
		}
	}

	@Override
	public void onError(int code, String message) {
		// The message returned by AdManager goes to the log and to the listener, while the raw
		// message is what the event report records.
		String shownMessage = AdManager.dispatchSanitizeMessage(manager, message);
		Logger.debug(AdManager.getLogTag(), StringUtils.decode("Z,='H5:9/Y0*,%~/0Y,,/,d~;/:9a") + code + StringUtils.decode("r~19++=79a") + shownMessage);
		EventReporter reporter = EventReporter.getInstance();
		reporter.reportEvent(adId, EventKind.AD_LOAD, slotId, vendor.getVendor(), vendor.getUnitId(), 4, code, message);
		if (listener != null && ActivityUtil.isActive(activity)) {
			activity.runOnUiThread(new ErrorRunnable(this, code, shownMessage));
		}
	}

	@Override
	public void onProgress(int progress) {
		Logger.debug(AdManager.getLogTag(), StringUtils.decode("Z,='H5:9/Y0*,%~/0[25;3d~./+a") + progress);
		EventReporter reporter = EventReporter.getInstance();
		reporter.reportEvent(adId, EventKind.AD_LOAD, slotId, vendor.getVendor(), vendor.getUnitId(), 2, 0, null);
		if (listener != null && ActivityUtil.isActive(activity)) {
			// Progress is reported as an event on every call, even when no listener exists or the
			// activity is gone.
			activity.runOnUiThread(new AdProgressRunnable(this, progress));
		}
	}
}
