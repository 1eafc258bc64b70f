/*
 * Relays an interstitial request's callbacks. Each one is reported to EventReporter under the
 * interstitial ad type with this vendor and unit id. If a listener exists and the activity passes
 * ActivityUtils.isAlive, the listener call then goes through the activity's runOnUiThread, which
 * runs it at once on the UI thread and posts it from any other thread. No timeout flag is
 * consulted, so every callback is forwarded.
 */
package com.mob.adsdk;

import android.app.Activity;

import ad.tanx.adapter.AdAdapter;
import app.config.EventReporter;
import app.model.AdConfig;
import g4.AdType;
import util.ActivityUtils;

/** Callback of an interstitial request: reports each event and forwards it on the UI thread. */
public class InterstitialAdCallback implements AdAdapter.InterstitialCallback {
    public final AdManager manager;
    public final String clientId;
    public final String placementId;
    public final AdConfig.VendorConfig vendor;
    public final AdManager.InterstitialListener listener;
    public final Activity activity;

    public InterstitialAdCallback(AdManager manager, String clientId, String placementId, AdConfig.VendorConfig vendor, AdManager.InterstitialListener listener, Activity activity) {
        this.manager = manager;
        this.clientId = clientId;
        this.placementId = placementId;
        this.vendor = vendor;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * The report always happens, even with no listener or a dead activity; only the listener call
     * depends on those two checks.
     */
    private void forward(int kind, final int code, final String message, final Runnable call) {
        EventReporter.getInstance().reportEvent(clientId, AdType.INTERSTITIAL, placementId, vendor.getVendor(), vendor.getUnitId(), kind, code, message);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(call);
        }
    }

    @Override
    public void onAdLoad() {
        forward(6, 0, null, () -> listener.onAdLoad(clientId));
    }

    @Override
    public void onAdShow() {
        forward(1, 0, null, () -> listener.onAdShow(clientId));
    }

    @Override
    public void onAdClick() {
        forward(2, 0, null, () -> listener.onAdClick(clientId));
    }

    @Override
    public void onAdClose() {
        forward(7, 0, null, () -> listener.onAdClose(clientId));
    }

    @Override
    public void onError(final int code, final String message) {
        AdManager.dispatchReportAdError(manager, AdType.INTERSTITIAL, placementId, vendor, clientId, code, message);
        // Sanitized before the lambda is built, so the listener receives the cleaned text while
        // dispatchReportAdError and the event report get the raw message.
        final String shown = AdManager.dispatchSanitizeMessage(manager, message);
        forward(4, code, message, () -> listener.onError(clientId, code, shown));
    }
}
