/*
 * Handles one attempt of a reward ad request that can be retried, passing adapter callbacks to the
 * request listener on the activity's UI thread. Every callback except onError clears the first
 * element of the one-element array pendingFlag, which is shared with the code that created the
 * listener. As a result, an error can trigger a retry only while no other callback has come for
 * that attempt. A retry asks the manager for a fresh request with one fewer attempt and the same
 * deadline. A reward is delivered through RewardVerifyRunnable, either at once or after
 * RewardVerifyResponseHandler gets the server's reply, and the closed, responded and closeHandled
 * flags decide which side forwards the close.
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
import util.IdGenerator;
import util.StringUtils;

import json.JsonSerializer;

import app.log.Logger;

public class RetryAdEventListener implements AdAdapter.RewardCallback {
    public final AdManager adManager;
    public final String adId;
    public final String adType;
    public final AdManager.RequestListener listener;
    public final AdConfig.VendorConfig vendor;
    public final Activity activity;
    public final String requestId;
    public final Runnable timeoutRunnable;
    /**
     * Every callback except onError clears element 0; onError retries only while it is still true.
     */
    public final boolean[] pendingFlag;
    /**
     * Counts attempts left, including this one; onError retries only when it is above 1 and passes
     * retryCount - 1 on. For example, 3 allows the chain 3 → 2 → 1, and the attempt holding 1
     * sends its error to the listener.
     */
    public final int retryCount;
    /**
     * An absolute time in milliseconds, compared with System.currentTimeMillis(). It is passed
     * unchanged to each retry, so all attempts share one time budget.
     */
    public final long deadline;
    public boolean rewarded;
    public boolean responded;
    /**
     * Set by onVideoComplete; if a close follows a completed video with no reward, onAdClose
     * reports error code -9999 to the manager.
     */
    public boolean videoCompleted;
    public boolean closed;
    /**
     * RewardVerifyResponseHandler reads this through isCloseHandled and forwards onAdClose itself
     * only when the ad is closed and this is still false.
     */
    public boolean closeHandled;

    public RetryAdEventListener(AdManager adManager, AdConfig.VendorConfig vendor, String adId, boolean[] pendingFlag, Runnable timeoutRunnable, String adType, AdManager.RequestListener listener, Activity activity, String requestId, int retryCount, long deadline) {
        this.adManager = adManager;
        this.vendor = vendor;
        this.adId = adId;
        this.pendingFlag = pendingFlag;
        this.timeoutRunnable = timeoutRunnable;
        this.adType = adType;
        this.listener = listener;
        this.activity = activity;
        this.requestId = requestId;
        this.retryCount = retryCount;
        this.deadline = deadline;
        this.rewarded = false;
        this.responded = false;
        this.videoCompleted = false;
        this.closed = false;
        this.closeHandled = false;
    }

    /**
     * Static accessors let the response handler read and change the flags; each setter returns the
     * value it stored.
     */
    public static boolean isClosed(RetryAdEventListener eventListener) {
        return eventListener.closed;
    }

    public static boolean setResponded(RetryAdEventListener eventListener, boolean responded) {
        eventListener.responded = responded;
        return responded;
    }

    public static boolean isCloseHandled(RetryAdEventListener eventListener) {
        return eventListener.closeHandled;
    }

    public static boolean setCloseHandled(RetryAdEventListener eventListener, boolean closeHandled) {
        eventListener.closeHandled = closeHandled;
        return closeHandled;
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onAdLoaded(AdAdapter.RewardShowable ad) {
        // Logs the vendor's floor rather than an eCPM; the floor also goes into event 6 after "f".
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0]:R/=:~") + vendor.getVendor() + "_" + vendor.getFloor() + " id=" + adId);
        // Any callback other than onError marks this attempt as answered, which rules out a retry
        // from a later error.
        pendingFlag[0] = false;
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 6, 0, null, "f", Integer.valueOf(vendor.getFloor()));
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdLoadedRunnable(this, ad));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onAdShow() {
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0]:K6/'~") + vendor.getVendor() + "_ id=" + adId);
        pendingFlag[0] = false;
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 1, 0, null);
        AdConfig config = ConfigManager.getInstance().getConfig();
        // Same rule as the single-request listener: a null waterfall id list admits every live
        // activity, and otherwise the activity's class name must be listed.
        if ((config.getWaterfallIds() == null || config.getWaterfallIds().contains(activity.getClass().getName())) && ActivityUtils.isAlive(activity)) {
            AdManager.getActivitiesToClose(adManager).add(activity);
        }
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdShowRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onAdClick() {
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0]:[25;3~") + vendor.getVendor() + "_ id=" + adId);
        pendingFlag[0] = false;
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 2, 0, null);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdClickRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onAdClose() {
        // Marked closed before anything else, so the reward reply handler can see that the close
        // already happened.
        this.closed = true;
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0]:[2/+9~") + vendor.getVendor() + "_ id=" + adId);
        pendingFlag[0] = false;
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 7, 0, null);
        // A rewarded close waits while reporting is on and no reply has come;
        // RewardVerifyResponseHandler forwards it later if closeHandled is still false.
        if ((!this.rewarded || !ConfigManager.getInstance().getConfig().isReport() || this.responded) && listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdCloseRunnable(this));
        }
        // A video watched to the end without a reward is reported to the manager as error code
        // -9999, after the close itself has been handled.
        if (!this.rewarded && this.videoCompleted) {
            AdManager.dispatchReportAdError(adManager, SdkConstants.SOURCE, adType, vendor, adId, -9999, null);
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onVideoCached() {
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0H5:9/[=;69:~") + vendor.getVendor() + "_ id=" + adId);
        // Unlike the other callbacks, this one reports no event.
        pendingFlag[0] = false;
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new VideoCachedRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onVideoComplete() {
        // Recorded first, so onAdClose can detect a completed video that never produced a reward.
        this.videoCompleted = true;
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0H5:9/[/1.29*9~") + vendor.getVendor() + "_ id=" + adId);
        pendingFlag[0] = false;
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 5, 0, null);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new VideoCompleteRunnable(this));
        }
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onReward(String reward) {
        // Set before the report is sent, so a close that arrives during the request is held back.
        this.rewarded = true;
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0L9'=,:~") + vendor.getVendor() + "_ id=" + adId);
        pendingFlag[0] = false;
        AdManager.setRequesting(adManager, false);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 3, 0, null, StringUtils.decode("*,=0+U:"), reward);
        // Created first so that both paths below deliver the reward through the same runnable.
        RewardVerifyRunnable verifyRunnable = new RewardVerifyRunnable(this, reward);
        // When reporting is on, the reward is sent to the server first and dispatched from its response
        if (ConfigManager.getInstance().getConfig().isReport()) {
            EventParams params = new EventParams();
            params.setUid(AdManager.peekConfig(adManager).getBidding());
            params.setInstallId(adId);
            params.setTime(SdkConstants.SOURCE);
            params.setUrl(adType);
            params.setVersion(vendor.getVendor());
            params.setVideoUrl(vendor.getUnitId());
            params.setEventType(3);
            params.setExtra(requestId);
            // The JSON report is Base64-encoded, encrypted, and Base64-encoded again, each time
            // without line breaks.
            String encode = Base64.encodeToString(CryptoUtils.encrypt(Base64.encodeToString(new JsonSerializer().serialize(params).getBytes(), Base64.NO_WRAP)), Base64.NO_WRAP);
            // RewardVerifyResponseHandler runs verifyRunnable only on a successful reply and then
            // marks this listener responded; the early return leaves reward delivery to it.
            HttpClient.getInstance().post(null, ClientInfo.getInstance().getTrackUrl() + StringUtils.decode("o/.90o,.") + CryptoUtils.getPath(), null, null, encode.getBytes(), StringUtils.decode("*9&*o.2=50"), new RewardVerifyResponseHandler(this, activity.getMainLooper(), verifyRunnable));
            return;
        }
        // With reporting off, the reward is delivered at once.
        verifyRunnable.run();
    }

    @Override // ad.adapter.AdAdapter.RewardCallback
    public void onError(int code, String message) {
        // The sanitized message is used for the log and the listener; the raw message goes to the
        // manager and the event report.
        String sanitize = AdManager.dispatchSanitizeMessage(adManager, message);
        Logger.info(AdManager.getLogTag(), StringUtils.decode("L9'=,:H5:9/]:~/0Y,,/,d~;/:9a") + code + StringUtils.decode("r~19++=79a") + sanitize + " " + vendor.getVendor() + "_ id=" + adId);
        // Every error is reported to the manager, whether or not a retry follows.
        AdManager.dispatchReportAdError(adManager, SdkConstants.SOURCE, adType, vendor, adId, code, message);
        AdManager.getMainHandler(adManager).removeCallbacks(timeoutRunnable);
        EventReporter.getInstance().reportEvent(adId, SdkConstants.SOURCE, adType, vendor.getVendor(), vendor.getUnitId(), 4, code, message);
        // Retry with a new request while attempts and time remain and a usable source exists
        if (pendingFlag[0] && retryCount > 1 && System.currentTimeMillis() < deadline && ConfigManager.getInstance().hasOtherVendor(adType, AdManager.getAdapters(adManager).keySet())) {
            // Cleared before retrying, so this attempt cannot start a second retry.
            pendingFlag[0] = false;
            // The retry gets a new id from IdGenerator but keeps the activity, ad type, request
            // id, listener and deadline.
            AdManager.dispatchRequestRewardAd(adManager, activity, IdGenerator.nextId(), adType, requestId, listener, retryCount - 1, deadline);
            return;
        }
        // Only a final failure resets the last request time and the requesting flag; the retry
        // path returns before this point and leaves the requesting flag untouched.
        AdManager.setLastRequestTime(adManager, 0L);
        AdManager.setRequesting(adManager, false);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(new AdErrorRunnable(this, code, sanitize));
        }
    }
}
