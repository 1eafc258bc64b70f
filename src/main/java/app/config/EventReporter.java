/*
 * Sends analytics events to the report endpoint. reportInit and reportEvent each assemble a map of
 * fields, wrap it with an event type and the app key in a DataEnvelope, and hand it to postEvent.
 * postEvent posts the envelope asynchronously and only logs the outcome. setAppInfo must be called
 * first, since both builders read the app key from it.
 */
package app.config;

import android.content.Context;

import app.model.ApiResult2;
import app.model.DataEnvelope;

import common.HttpProvider;
import common.NetUtils;
import common.PackageUtils;
import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.log.Logger;
import settings.SdkConfig;
import util.Callback;
import util.HttpClient;
import util.HttpRequest;
import util.HttpResponse;

public class EventReporter {

    /** 日志标签 */
    public static final String TAG = StringUtils.decode("=:+:3");

    /**
     * Event type used by reportInit; EVENT_TYPE is used by reportEvent.
     */
    public final static String INIT_EVENT_TYPE = StringUtils.decode("knnnnn");

    public final static String EVENT_TYPE = StringUtils.decode("knnnnf");

    public SdkConfig appInfo;

    static {
        StringUtils.decode("knnnmn");
    }

    public static class EventReporterHolder {

        public static EventReporter INSTANCE = new EventReporter();

        public static EventReporter getInstance() {
            return INSTANCE;
        }
    }

    public static EventReporter getInstance() {
        return EventReporterHolder.getInstance();
    }

    public void setAppInfo(SdkConfig appInfo) {
        this.appInfo = appInfo;
    }

    public void reportInit(Context context) {
        Map<String, Object> extra = new HashMap<>();

        extra.put(StringUtils.decode("8"), StringUtils.decode("=:"));
        // The first-install check is sent as 1 or 0 rather than as a boolean.
        extra.put(StringUtils.decode("5+U0+*=22"), PackageUtils.isFirstInstall(context) ? 1 : 0);

        extra.put(StringUtils.decode("0"), NetUtils.getNetworkType(context));

        extra.put(StringUtils.decode("."), context.getPackageName());

        DataEnvelope envelope = new DataEnvelope(INIT_EVENT_TYPE, appInfo.getAppKey(), extra);

        postEvent(envelope);
    }

    public void reportEvent(String event, String runMode, String slot, String ads, String adsId, int type, int code,
                            String msg, Object... args) {

        // 构建扩展数据和自定义参数
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringUtils.decode("5"), event);
        extra.put(StringUtils.decode("*"), runMode);
        extra.put(StringUtils.decode(")"), slot);
        extra.put(StringUtils.decode("("), ads);
        extra.put(StringUtils.decode("()"), adsId);
        extra.put(StringUtils.decode("9"), type);
        extra.put(StringUtils.decode(";"), code);
        extra.put(StringUtils.decode("1"), msg);

        // Extra arguments are read as key/value pairs. Even positions must be Strings, and an odd
        // count throws when the last key has no value. markCooldown passes one pair carrying the
        // delay, and a pair whose key equals a fixed field overwrites that field.
        for (int i = 0; i < args.length; i += 2) {
            extra.put((String) args[i], args[i + 1]);
        }

        DataEnvelope envelope = new DataEnvelope(EVENT_TYPE, appInfo.getAppKey(), extra);

        postEvent(envelope);
    }

    public final void postEvent(DataEnvelope envelope) {
        // 获取网络请求客户端
        HttpClient client = HttpProvider.getClient();

        // In debug mode this is mainUrl, so events go to the main endpoint.
        String baseUrl = ClientInfo.getInstance().getReportUrl();

        String url = baseUrl + StringUtils.decode("o:=*=q,9./,*o,9./,*Z=*=o).2/=:");

        // 发送事件统计
        client.request(url, envelope, new Callback<ApiResult2>(true) {

            @Override
            public void onResponse(HttpRequest request, HttpResponse<ApiResult2> response) {
                // Checks run in order: transport status, then a missing body, then a nonzero
                // server error code. A zero code logs nothing.
                if (!response.isSuccessful()) {
                    Logger.warn(TAG, StringUtils.decode(";/:9a") + response.getCode());
                } else if (response.getBody() == null) {
                    Logger.warn(TAG, StringUtils.decode("</:%a0)22"));
                } else if (response.getBody().getErrCode() != 0) {
                    Logger.warn(TAG, StringUtils.decode("9,,[/:9a") + response.getBody().getErrCode() +
                            StringUtils.decode("~9,,Q+7a") + response.getBody().getErrMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest request, Throwable throwable) {
                Logger.warn(TAG, throwable.getMessage());
            }
        });
    }
}
