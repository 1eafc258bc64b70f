/*
 * pending and fired are one-element arrays passed in by reference, so a change made here is
 * visible to every holder of the same array. A load clears pending unless a result has already
 * fired, then the superclass handles it. An error is dropped once fired is set. Otherwise the
 * timeout task is cancelled, the error is logged and reported, and a retry is requested with
 * checkAdRefresh lowered by one when the conditions hold; failing that, the error goes to the
 * listener if deliverable allows.
 */
package com.mob.adsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ad.tanx.adapter.AdAdapter;
import app.config.ConfigManager;
import app.log.Logger;
import app.model.AdConfig;
import g4.AdType;

/**
 * Callback of the main splash request: as FeedTimeoutListener, and a failed load is retried with
 * another vendor while retries are left and the refresh deadline has not passed.
 */
public class FeedAdEventListener extends FeedTimeoutListener {
    public final boolean[] pending;
    public final int checkAdRefresh;
    public final long refreshAt;
    public final ViewGroup container;
    public final View skipContainer;
    public final long timeoutAt;

    public FeedAdEventListener(AdManager manager, AdConfig.VendorConfig vendor, boolean[] pending, String clientId, String placementId, boolean[] fired, Runnable timeoutTask, AdManager.FeedListener listener, Activity activity, int checkAdRefresh, long refreshAt, ViewGroup container, View skipContainer, long timeoutAt) {
        super(manager, vendor, clientId, placementId, fired, timeoutTask, listener, activity);
        this.pending = pending;
        this.checkAdRefresh = checkAdRefresh;
        this.refreshAt = refreshAt;
        this.container = container;
        this.skipContainer = skipContainer;
        this.timeoutAt = timeoutAt;
    }

    @Override
    public void onAdLoaded(AdAdapter.ShowCallback ad) {
        if (!fired[0]) {
            // Clearing pending means a later error for this request will not start a retry.
            pending[0] = false;
        }
        super.onAdLoaded(ad);
    }

    @Override
    public void onError(int code, String message) {
        if (fired[0]) {
            return;
        }
        // The timeout task is cancelled first so it does not also run after this error is handled.
        AdManager.getMainHandler(manager).removeCallbacks(timeoutTask);
        String shown = AdManager.dispatchSanitizeMessage(manager, message);
        Logger.info(AdManager.getLogTag(), vendor.getVendor() + " " + code + " " + shown);
        AdManager.dispatchReportAdError(manager, AdType.FEED, placementId, vendor, clientId, code, message);
        report(4, code, message);
        // All four conditions must hold: a retry is still pending, checkAdRefresh is above 1, the
        // refresh deadline has not been reached, and hasOtherVendor is true for the placement and
        // the adapters' key set. With checkAdRefresh at 3 the retry is requested with 2; at 1 no
        // retry is tried.
        if (pending[0] && checkAdRefresh > 1 && System.currentTimeMillis() < refreshAt
                && ConfigManager.getInstance().hasOtherVendor(placementId, AdManager.getAdapters(manager).keySet())) {
            // pending is cleared before the new request so this listener cannot start a second
            // retry.
            pending[0] = false;
            AdManager.dispatchRequestFeedAd(manager, activity, clientId, placementId, container, skipContainer, timeoutAt, listener, checkAdRefresh - 1, refreshAt);
            return;
        }
        if (deliverable()) {
            listener.onError(clientId, code, shown);
        }
    }
}
