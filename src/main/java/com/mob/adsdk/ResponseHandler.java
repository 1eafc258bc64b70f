/*
 * Handles the HTTP reply to a request made for an AdEventListener. An unsuccessful response, a
 * missing body, a nonzero body error code and a transport failure each log the problem. Each also
 * reports an AD_SHOW event with status 9 and a code: the HTTP code, -100, the body's code, or
 * -101. Only a body whose error code is 0 runs the supplied callback. Both handler methods then
 * mark the owner as responded and may deliver a close.
 */
package com.mob.adsdk;

import android.os.Looper;

import app.model.ApiResult2;
import app.config.EventReporter;

import event.EventKind;

import util.ActivityUtil;
import util.StringUtils;
import app.log.Logger;

import util.HttpRequest;
import util.HttpResponse;
import util.Callback;

public class ResponseHandler extends Callback<ApiResult2> {

    public final AdEventListener owner;
    public final Runnable callback;

    public ResponseHandler(AdEventListener owner, Looper looper, Runnable callback) {
        super(looper);
        this.owner = owner;
        this.callback=callback;
    }

    @Override
    public void onResponse(HttpRequest request, HttpResponse<ApiResult2> result) {
        // The three failure branches and the success branch below all fall through to the same
        // responded-and-close bookkeeping at the end.
        if (!result.isSuccessful()) {
            Logger.error(AdManager.getLogTag(), StringUtils.decode(",9./,*d~;/:9a") + result.getCode());
            EventReporter reporter = EventReporter.getInstance();
            reporter.reportEvent(owner.adId, EventKind.AD_SHOW, owner.adType, owner.vendor.getVendor(),
                    owner.vendor.getUnitId(), 9, result.getCode(), null);
        } else {
            if (result.getBody() == null) {
                Logger.error(AdManager.getLogTag(), StringUtils.decode(",9./,*d~</:%a0)22"));
                EventReporter reporter = EventReporter.getInstance();
                reporter.reportEvent(owner.adId, EventKind.AD_SHOW, owner.adType, owner.vendor.getVendor(),
                        owner.vendor.getUnitId(), 9, -100, null);
            } else {
                if (result.getBody().getErrCode() != 0) {
                    Logger.error(AdManager.getLogTag(), StringUtils.decode(",9./,*d~9,,[/:9a") + result.getBody().getErrCode() + StringUtils.decode("~9,,Q+7a") + result.getBody().getErrMsg());
                    EventReporter reporter = EventReporter.getInstance();
                    reporter.reportEvent(owner.adId, EventKind.AD_SHOW, owner.adType, owner.vendor.getVendor(),
                            owner.vendor.getUnitId(), 9, result.getBody().getErrCode(), result.getBody().getErrMsg());
                } else {
                    // run callback
                    callback.run();
                }
            }
        }
        // the response is handled; report a close that is still pending
        AdEventListener.setResponded(owner, true);
        // All four conditions must hold: close seen, dismiss not seen, listener present and
        // activity active. For example, closed=true and dismissed=false on an active activity
        // calls onAdClose once here.
        if (AdEventListener.isClosed(owner) && !AdEventListener.isDismissed(owner) && owner.listener != null && ActivityUtil.isActive(owner.activity)) {
            owner.listener.onAdClose(owner.adId);
        }
    }

    @Override
    public void onFailure(HttpRequest request, Throwable throwable) {
        // A throwable's getMessage() may return null; that value is logged and reported as is.
        Logger.error(AdManager.getLogTag(), StringUtils.decode(",9./,*d~") + throwable.getMessage());
        EventReporter reporter = EventReporter.getInstance();
        reporter.reportEvent(owner.adId, EventKind.AD_SHOW, owner.adType, owner.vendor.getVendor(),
                owner.vendor.getUnitId(), 9, -101, throwable.getMessage());
        // the response is handled; report a close that is still pending
        AdEventListener.setResponded(owner, true);
        if (AdEventListener.isClosed(owner) && !AdEventListener.isDismissed(owner) && owner.listener != null && ActivityUtil.isActive(owner.activity)) {
            owner.listener.onAdClose(owner.adId);
        }
    }
}
