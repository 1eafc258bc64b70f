package com.mob.adsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ad.tanx.adapter.AdAdapter;
import app.config.ConfigManager;
import app.config.EventReporter;
import app.log.Logger;
import app.model.AdConfig;
import g4.AdType;
import util.ActivityUtils;

/**
 * Callback of the main splash request: reports each event, cancels the load timeout and forwards
 * to the FeedListener under the client id. A failed load is retried with another vendor while
 * retries are left and the refresh deadline has not passed. Nothing is forwarded after the
 * timeout fired.
 */
public class FeedAdEventListener implements AdAdapter.SplashAdListener2 {
    public final AdManager manager;
    public final AdConfig.VendorConfig vendor;
    public final boolean[] pending;
    public final String clientId;
    public final String placementId;
    public final boolean[] fired;
    public final Runnable timeoutTask;
    public final AdManager.FeedListener listener;
    public final Activity activity;
    public final int checkAdRefresh;
    public final long refreshAt;
    public final ViewGroup container;
    public final View skipContainer;
    public final long timeoutAt;

    public FeedAdEventListener(AdManager manager, AdConfig.VendorConfig vendor, boolean[] pending, String clientId, String placementId, boolean[] fired, Runnable timeoutTask, AdManager.FeedListener listener, Activity activity, int checkAdRefresh, long refreshAt, ViewGroup container, View skipContainer, long timeoutAt) {
        this.manager = manager;
        this.vendor = vendor;
        this.pending = pending;
        this.clientId = clientId;
        this.placementId = placementId;
        this.fired = fired;
        this.timeoutTask = timeoutTask;
        this.listener = listener;
        this.activity = activity;
        this.checkAdRefresh = checkAdRefresh;
        this.refreshAt = refreshAt;
        this.container = container;
        this.skipContainer = skipContainer;
        this.timeoutAt = timeoutAt;
    }

    private boolean deliverable() {
        return listener != null && ActivityUtils.isAlive(activity);
    }

    private void report(int kind, int code, String message) {
        EventReporter.getInstance().reportEvent(clientId, AdType.FEED, placementId, vendor.getVendor(), vendor.getUnitId(), kind, code, message);
    }

    @Override
    public void onAdLoaded(AdAdapter.ShowCallback ad) {
        if (fired[0]) {
            return;
        }
        pending[0] = false;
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
        AdManager.getMainHandler(manager).removeCallbacks(timeoutTask);
        String shown = AdManager.dispatchSanitizeMessage(manager, message);
        Logger.info(AdManager.getLogTag(), vendor.getVendor() + " " + code + " " + shown);
        AdManager.dispatchReportAdError(manager, AdType.FEED, placementId, vendor, clientId, code, message);
        report(4, code, message);
        if (pending[0] && checkAdRefresh > 1 && System.currentTimeMillis() < refreshAt
                && ConfigManager.getInstance().hasOtherVendor(placementId, AdManager.getAdapters(manager).keySet())) {
            pending[0] = false;
            AdManager.dispatchRequestFeedAd(manager, activity, clientId, placementId, container, skipContainer, timeoutAt, listener, checkAdRefresh - 1, refreshAt);
            return;
        }
        if (deliverable()) {
            listener.onError(clientId, code, shown);
        }
    }
}
