/*
 * Receives the lifecycle callbacks of one reward ad request from an adapter and passes each one on
 * to the SDK's request listener. Every callback logs, clears the manager's requesting flag and
 * cancels the pending timeout runnable on the manager's main handler. All but onVideoCached also
 * report an event code. Each then posts a runnable to the activity's UI thread if a listener
 * exists and the activity is alive. The rewarded, responded and closed flags link onReward,
 * onAdClose and the reply to the reward report: while reporting is on, onAdClose forwards nothing
 * for a rewarded ad until responded is true.
 */
package com.mob.adsdk;

import android.app.Activity;
import android.util.Base64;

import app.config.ClientInfo;
import app.config.ConfigManager;
import app.config.EventReporter;
import app.model.AdConfig;
import app.model.EventParams;

import ad.tanx.adapter.AdAdapter;

import ad.crypto.CryptoUtils;

import constants.SdkConstants;

import util.ActivityUtils;
import util.HttpClient;
import util.StringUtils;

import json.JsonSerializer;

import app.log.Logger;

public class AdEventListener implements AdAdapter.RewardCallback {
    public final AdManager adManager;
    public final String adId;
    public final String adType;
    public final AdManager.RequestListener listener;
    public final AdConfig.VendorConfig vendor;
    public final Activity activity;
    public final String requestId;
    /**
     * Every callback removes this runnable from the manager's main handler, so a pending timeout
     * cannot fire after the adapter has answered.
     */
    public final Runnable timeoutRunnable;
    /**
     * Set by onReward; while reporting is on, a rewarded ad's close is forwarded only once
     * responded is also true.
     */
    public boolean rewarded;
    /**
     * Set through setResponded; onAdClose checks it together with rewarded and the config's report
     * switch.
     */
    public boolean responded;
    /**
     * Set first thing in onAdClose and exposed through isClosed, so code handling the reward reply
     * can tell whether the close already happened.
     */
    public boolean closed;
    public boolean dismissed;

    public AdEventListener(AdManager adManager, AdConfig.VendorConfig vendor, String adId, Runnable timeoutRunnable, String adType, AdManager.RequestListener listener, Activity activity, String requestId) {
        this.adManager = adManager;
        this.vendor = vendor;
        this.adId = adId;
        this.timeoutRunnable = timeoutRunnable;
        this.adType = adType;
        this.listener = listener;
        this.activity = activity;
        this.requestId = requestId;
        this.rewarded = false;
        this.responded = false;
        this.closed = false;
        this.dismissed = false;
    }

    /**
     * Static accessors let companion classes read and change the flags; each setter returns the
     * value it stored.
     */
    public static boolean isClosed(AdEventListener eventListener) {
        return eventListener.closed;
    }

    public static boolean setResponded(AdEventListener eventListener, boolean responded) {
        eventListener.responded = responded;
        return responded;
    }

    public static boolean isDismissed(AdEventListener eventListener) {
        return eventListener.dismissed;
    }

    public static boolean setDismissed(AdEventListener eventListener, boolean dismissed) {
        eventListener.dismissed = dismissed;
        return dismissed;
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onAdLoaded(AdAdapter.RewardShowable ad) {
        // The log line carries the vendor, the ad's getECPM value and the ad id.
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0]:R/=:~") + vendor.getVendor() + ":" + ad.getECPM() + " id=" + adId);
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        // Event code 6 is reported with "p" and the getECPM value as extra trailing arguments.
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 6, 0, null, "p", ad.getECPM());
        // The listener is reached only on the UI thread and only while the activity is alive;
        // otherwise the event is dropped after reporting.
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new ResultNotifyRunnable(this, ad));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onAdShow() {
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0]:K6/'~") + vendor.getVendor() + ": id=" + adId);
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 1, 0, null);
        AdConfig config = ConfigManager.getInstance().getConfig();
        // A null waterfall id list lets every activity qualify; otherwise the activity's class
        // name must be in the list. Qualifying live activities are added to the manager's list of
        // activities to close.
        if ((config.getWaterfallIds() == null || config.getWaterfallIds().contains(activity.getClass().getName())) && ActivityUtils.isAlive(activity)) {
            AdManager.getActivitiesToClose(adManager).add(activity);
        }
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdEventShowRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onAdClick() {
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0]:[25;3~") + vendor.getVendor() + ": id=" + adId);
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 2, 0, null);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdEventClickRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onAdClose() {
        // Marked closed before anything else, so a reward reply that arrives later can see that
        // the close already happened.
        this.closed = true;
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0]:[2/+9~") + vendor.getVendor() + ": id=" + adId);
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 7, 0, null);
        // The close goes to the listener unless the ad was rewarded, reporting is on and no reply
        // has come yet. For example, rewarded=true, isReport()=true and responded=false gives
        // false, so nothing is posted; with responded=true the close is posted.
        if ((!this.rewarded || !ConfigManager.getInstance().getConfig().isReport() || this.responded) && listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdEventCloseRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onVideoCached() {
        // Unlike the other callbacks, this one reports no event.
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0H5:9/[=;69:~") + vendor.getVendor() + ": id=" + adId);
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdEventVideoCachedRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onVideoComplete() {
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0H5:9/[/1.29*9~") + vendor.getVendor() + ": id=" + adId);
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 5, 0, null);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdEventVideoCompleteRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onReward(String reward) {
        // Set before the report is sent, so an onAdClose that arrives while the request is in
        // flight sees the reward.
        this.rewarded = true;
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0L9'=,:~") + vendor.getVendor() + ": id=" + adId);
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        // Event code 3 carries the reward string as a trailing value.
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 3, 0, null, StringUtils.decode("*,=0+U:"), reward);
        ShowResultDispatcher showResultDispatcher = new ShowResultDispatcher(this, reward);
        // When reporting is on, the reward is sent to the server first and dispatched from its response
        if (ConfigManager.getInstance().getConfig().isReport()) {
            // The report holds the bidding value from the manager's config, the ad id, the source
            // constant, the ad type, the vendor, the unit id, event code 3 and the request id.
            EventParams params = new EventParams();
            params.setUid(AdManager.peekConfig(adManager).getBidding());
            params.setInstallId(adId);
            params.setTime(SdkConstants.SOURCE);
            params.setUrl(adType);
            params.setVersion(vendor.getVendor());
            params.setVideoUrl(vendor.getUnitId());
            params.setEventType(3);
            params.setExtra(requestId);
            // The JSON is Base64-encoded without line breaks, then encrypted, then
            // Base64-encoded the same way again.
            String encode = Base64.encodeToString(CryptoUtils.encrypt(Base64.encodeToString(new JsonSerializer().serialize(params).getBytes(), Base64.NO_WRAP)), Base64.NO_WRAP);
            // Posts the encrypted body to the track URL followed by a decoded suffix and
            // CryptoUtils.getPath(). The response handler is built with the activity's main looper
            // and given the dispatcher, and the early return means the dispatcher is not run here.
            HttpClient.getInstance().post(null, ClientInfo.getInstance().getTrackUrl() + StringUtils.decode("o/.90o,.") + CryptoUtils.getPath(), null, null, encode.getBytes(), StringUtils.decode("*9&*o.2=50"), new ResponseHandler(this, activity.getMainLooper(), showResultDispatcher));
            return;
        }
        // With reporting off, the reward is dispatched at once.
        showResultDispatcher.run();
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onError(int code, String message) {
        // The manager's sanitized message goes to the log and the listener, while the raw message
        // goes into the event report.
        String sanitize = AdManager.dispatchSanitizeMessage(adManager, message);
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0Y,,/,d~;/:9a") + code + StringUtils.decode("r~19++=79a") + sanitize + " " + vendor.getVendor() + ": id=" + adId);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 4, code, message);
        // Unlike the other callbacks, an error also sets the manager's last request time to 0.
        AdManager.setLastRequestTime(adManager, 0L);
        AdManager.setRequesting(adManager, false);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdEventErrorRunnable(this, code, sanitize));
        }
    }
}
