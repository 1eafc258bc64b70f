/*
 * Sends user-action tracking events to the upload endpoint. trackAction and trackActionWithExtras
 * pick the report switch on the SDK singleton that matches the action name and stop if it is off.
 * Otherwise they build a params map and pass it to report with event type 20002. report wraps that
 * single TrackEvent, together with app, device and OS fields, in a StatsReportRequest and posts it
 * with a callback that ignores both outcomes.
 */
package app.shop.model;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import app.image.HeaderManager;

import callback.Callback;

import app.shop.bean.ApiResponse;
import app.shop.bean.StatsReportRequest;
import app.shop.bean.TrackEvent;

import api.ApiUrls;

import kt.sdk.KtSdk;

/**
 * 数据上传 用户打点的上报
 */

public class ReportModel {

    /**
     * Each call sends exactly one event. The timestamp is taken at call time, and the user id is
     * read from the SDK singleton on every call.
     */
    public final void report(int eventType, Map<String, Object> eventParams) {
        Log.e("ReportModel", "report: " + eventType + ", map:" + eventParams);
        String distinctId = KtSdk.getInstance().getUserId();
        String appId = KtSdk.getInstance().getAppId();
        TrackEvent trackEvent = new TrackEvent(eventType, eventParams, System.currentTimeMillis(), distinctId);
        ArrayList<TrackEvent> list = new ArrayList<>();
        list.add(trackEvent);
        StatsReportRequest statsReportRequest = new StatsReportRequest();
        statsReportRequest.setAppid(appId);

        // The appver field is filled from the SDK channel value, not from a version number.
        statsReportRequest.setAppver(KtSdk.getInstance().getChannel());
        statsReportRequest.setSdkver(KtSdk.getInstance().getVersion());
        statsReportRequest.setDatas(list);
        statsReportRequest.setDid(KtSdk.getInstance().getDeviceId());
        statsReportRequest.setOstype("android");
        statsReportRequest.setOsver(String.valueOf(Build.VERSION.SDK_INT));

        ApiClient headers = HeaderManager.getHeaders();
        // 上报结果无需处理
        headers.requestWithBody(null, ApiUrls.uploadUrl, null,
                statsReportRequest, new Callback<Object>(null) {
                    @Override
                    public void onSuccess(Object resp) {

                    }

                    @Override
                    public void onFailure(ApiResponse<Object> resp) {

                    }
                });

    }

    public void trackAction(String action) {
        trackActionWithExtras(action,null,null);
    }
    /**
     * setUserInfo is always reported. Names starting with any of the four search prefixes follow
     * the search switch, so "goodsSearchTabHot" is sent only if isSearchReportEnabled is true. All
     * other names follow the general switch. A null action passes the equals check and then throws
     * at startsWith, so callers must pass a non-null name.
     */
    public void trackActionWithExtras(String action, @Nullable String ext, @Nullable String path) {
        boolean isValidReport = true;
        if (TextUtils.equals(action, "setUserInfo")) {
            isValidReport = true;
        } else if (action.startsWith("goodsSearchItem")
                || action.startsWith("goodsSearchTab")
                || action.startsWith("searchSortTab")
                || action.startsWith("goodsSearch")) {
            isValidReport = KtSdk.getInstance().isSearchReportEnabled();
        } else {
            isValidReport = KtSdk.getInstance().isReportEnabled();
        }
        if (!isValidReport)
            return;

        Map<String, Object> params = new HashMap<>();
        params.put("data", action);
        // ext and path are added only when non-empty, so the payload holds one to three keys,
        // always including data.
        if (!TextUtils.isEmpty(ext)) {
            params.put("ext", ext);
        }
        if (!TextUtils.isEmpty(path)) {
            params.put("path", path);
        }
        report(20002, params);
    }
}
