/*
 * Relays one vendor's feed request outcome to the app. Every callback first reports its event to
 * EventReporter under the feed ad type, this vendor and its unit id. It then calls the matching
 * FeedListener method only when deliverable() holds. The load and error callbacks read the shared
 * fired flag first. If the flag is still false, they remove timeoutTask from the manager's main
 * handler, so whichever of load, error or timeout comes first settles the request.
 */
package com.mob.adsdk;

import android.app.Activity;

import ad.tanx.adapter.AdAdapter;
import app.config.EventReporter;
import app.model.AdConfig;
import g4.AdType;
import util.ActivityUtils;

/**
 * Callback of one bidding vendor's splash request: reports each event, cancels the load timeout and
 * forwards to the FeedListener under the client id; nothing is forwarded after the timeout fired.
 */
public class FeedTimeoutListener implements AdAdapter.SplashAdListener2 {
    public final AdManager manager;
    public final AdConfig.VendorConfig vendor;
    public final String clientId;
    public final String placementId;
    /**
     * One-element array shared with the code that built this listener and its timeout task; only
     * onAdLoaded and onError read it, and a true value makes them return before reporting
     * anything.
     */
    public final boolean[] fired;
    public final Runnable timeoutTask;
    public final AdManager.FeedListener listener;
    public final Activity activity;

    public FeedTimeoutListener(AdManager manager, AdConfig.VendorConfig vendor, String clientId, String placementId, boolean[] fired, Runnable timeoutTask, AdManager.FeedListener listener, Activity activity) {
        this.manager = manager;
        this.vendor = vendor;
        this.clientId = clientId;
        this.placementId = placementId;
        this.fired = fired;
        this.timeoutTask = timeoutTask;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Checked at each delivery rather than once, because the activity can finish between the
     * request and a later show, click or dismiss.
     */
    protected boolean deliverable() {
        return listener != null && ActivityUtils.isAlive(activity);
    }

    protected void report(int kind, int code, String message) {
        EventReporter.getInstance().reportEvent(clientId, AdType.FEED, placementId, vendor.getVendor(), vendor.getUnitId(), kind, code, message);
    }

    @Override
    public void onAdLoaded(AdAdapter.ShowCallback ad) {
        if (fired[0]) {
            return;
        }
        // Removing the queued timeout here keeps that task from also running for a request that
        // has already loaded.
        AdManager.getMainHandler(manager).removeCallbacks(timeoutTask);
        report(6, 0, null);
        if (deliverable()) {
            listener.onAdLoaded(clientId, ad);
        }
    }

    @Override
    public void onAdShow() {
        report(1, 0, null);
        if (deliverable()) {
            listener.onAdShow(clientId);
        }
    }

    @Override
    public void onAdClick() {
        report(2, 0, null);
        if (deliverable()) {
            listener.onAdClick(clientId);
        }
    }

    @Override
    public void onAdDismiss() {
        report(7, 0, null);
        if (deliverable()) {
            listener.onAdDismissed(clientId);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (fired[0]) {
            return;
        }
        // The error reaches the manager's error reporting and the event report with the raw
        // message; the listener gets the text returned by dispatchSanitizeMessage instead.
        AdManager.getMainHandler(manager).removeCallbacks(timeoutTask);
        AdManager.dispatchReportAdError(manager, AdType.FEED, placementId, vendor, clientId, code, message);
        report(4, code, message);
        if (deliverable()) {
            listener.onError(clientId, code, AdManager.dispatchSanitizeMessage(manager, message));
        }
    }
}
