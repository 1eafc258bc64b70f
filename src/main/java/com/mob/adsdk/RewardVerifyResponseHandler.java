/*
 * Handles the track server's reply to a reward report sent by RetryAdEventListener.onReward. The
 * reward dispatcher runs only for a successful HTTP response whose body is present with error code
 * 0; every other outcome reports event code 9 with a code that tells the cases apart. In every
 * case the listener is then marked responded. A close that arrived while the report was pending is
 * forwarded here if closeHandled is still false.
 */
package com.mob.adsdk;

import android.os.Looper;

import app.config.EventReporter;
import app.model.ApiResult2;

import constants.SdkConstants;

import util.ActivityUtils;
import util.StringUtils;

import util.Callback;
import util.HttpRequest;
import util.HttpResponse;

import app.log.Logger;

public class RewardVerifyResponseHandler extends Callback<ApiResult2> {
    public final RetryAdEventListener outer;
    public final Runnable dispatcher;

    public RewardVerifyResponseHandler(RetryAdEventListener retryAdEventListener, Looper looper, Runnable runnable) {
        super(looper);
        this.outer = retryAdEventListener;
        this.dispatcher = runnable;
    }

    @Override
    public void onResponse(HttpRequest request, HttpResponse<ApiResult2> response) {
        // Event 9 carries the HTTP status here, -100 when the body is missing, and the server's
        // errCode and errMsg when the body reports an error.
        if (!response.isSuccessful()) {
            Logger.error(AdManager.getLogTag(), StringUtils.decode(",9./,*d~;/:9a") + response.getCode());
            EventReporter.getInstance().reportEvent(this.outer.adId, SdkConstants.SOURCE, this.outer.adType, this.outer.vendor.getVendor(), this.outer.vendor.getUnitId(), 9, response.getCode(), null);
        } else if (response.getBody() == null) {
            Logger.error(AdManager.getLogTag(), StringUtils.decode(",9./,*d~</:%a0)22"));
            EventReporter.getInstance().reportEvent(this.outer.adId, SdkConstants.SOURCE, this.outer.adType, this.outer.vendor.getVendor(), this.outer.vendor.getUnitId(), 9, -100, null);
        } else if (response.getBody().getErrCode() != 0) {
            Logger.error(AdManager.getLogTag(), StringUtils.decode(",9./,*d~9,,[/:9a") + response.getBody().getErrCode() + StringUtils.decode("~9,,Q+7a") + response.getBody().getErrMsg());
            EventReporter.getInstance().reportEvent(this.outer.adId, SdkConstants.SOURCE, this.outer.adType, this.outer.vendor.getVendor(), this.outer.vendor.getUnitId(), 9, response.getBody().getErrCode(), response.getBody().getErrMsg());
        } else {
            // Only this branch delivers the reward.
            this.dispatcher.run();
        }
        // Set whatever the outcome, so a later onAdClose forwards the close itself.
        RetryAdEventListener.setResponded(this.outer, true);
        // If the ad closed before the reply, onAdClose held the close back, so it is forwarded
        // here, called directly rather than through runOnUiThread.
        if (RetryAdEventListener.isClosed(this.outer) && !RetryAdEventListener.isCloseHandled(this.outer) && this.outer.listener != null) {
            if (ActivityUtils.isAlive(this.outer.activity)) {
                this.outer.listener.onAdClose(this.outer.adId);
            }
        }
    }

    @Override
    public void onFailure(HttpRequest request, Throwable throwable) {
        Logger.error(AdManager.getLogTag(), StringUtils.decode(",9./,*d~") + throwable.getMessage());
        // A transport failure reports -101 with the exception message and never delivers the
        // reward.
        EventReporter.getInstance().reportEvent(this.outer.adId, SdkConstants.SOURCE, this.outer.adType, this.outer.vendor.getVendor(), this.outer.vendor.getUnitId(), 9, -101, throwable.getMessage());
        RetryAdEventListener.setResponded(this.outer, true);
        if (RetryAdEventListener.isClosed(this.outer) && !RetryAdEventListener.isCloseHandled(this.outer) && this.outer.listener != null && ActivityUtils.isAlive(this.outer.activity)) {
            this.outer.listener.onAdClose(this.outer.adId);
        }
    }
}
