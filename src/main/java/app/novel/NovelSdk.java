/*
 * Initializes a novel SDK once per process and loads its remote parameters before running caller
 * work. initialize stores the NovelConfig, starts SdkCore and SdkTracker and calls loadConfig;
 * initAndRun wraps a runnable and a fallback in an InitCallback and also calls loadConfig.
 * loadConfig uses configState so only one load runs at a time, queuing callbacks while
 * requestParams is in flight. requestParams fetches the parameters over HTTP and caches a good
 * reply in Prefs under a per-app, per-version key. On any failure it falls back to that cache, and
 * a non-null result goes to applyParams, which initializes BYConfig.
 */
package app.novel;

import android.content.Context;
import android.text.TextUtils;

import com.beiyinapp.novelsdk.BYConfig;

import app.core.SdkCore;
import app.core.SdkTracker;
import app.model.ApiResult2;
import app.model.ParamResult;
import app.entity.NovelParams;
import json.JsonSerializer;
import app.log.Logger;
import network.ResponseCallback;
import network.HttpRequest;
import network.HttpResponse;
import network.RequestParams2;
import common.HttpClient;
import util.Preconditions;
import common.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NovelSdk {

    /**
     * Set by initialize; getConfig, initAndRun and setUserToken fail their assertion until then.
     */
    public NovelConfig config;
    /**
     * Cleared when SdkCore.init throws UnsatisfiedLinkError; initAndRun then runs only the fail
     * callback, without any request.
     */
    public boolean runOnRealDevice = true;

    /**
     * Callbacks waiting for the load in flight; onParams drains them.
     */
    public List<InitCallback> pendingCallbacks = new ArrayList<>();

    public NovelConfig getConfig() {
        Preconditions.assertTrue(this.config != null, "NovelSdk is not initialized");
        return this.config;
    }

    public final NovelParams readCachedParams(Context context, String appId, String appVersion) {
        // Same key as cacheParams; for example, appId "abc" with version "1.0.1(2)" gives
        // "NovelParams-abc-1.0.1(2)".
        String key = "NovelParams-" + appId + "-" + appVersion;
        String cachedString = Prefs.getString(context, key, (String) null);
        // A missing entry and an empty one both mean no cache, so null is returned.
        if (TextUtils.isEmpty(cachedString)) {
            return null;
        }

        JsonSerializer mapper = new JsonSerializer();
        try {
            return mapper.fromJson(cachedString, NovelParams.class);
        } catch (Exception e) {
            Logger.info("novelsdk", "parse json error: " + e.getMessage());
            return null;
        }
    }

    public final void loadConfig(Context context, InitCallback callback) {
        // Already loaded, so the callback is answered at once without queuing or requesting.
        if (2 == configState) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        if (callback != null) {
            // Queued before the in-flight check so that a caller arriving during a load is
            // notified along with the first.
            pendingCallbacks.add(callback);
        }

        if (1 == configState) {
            return;
        }

        // Marks the load in flight; onParams moves it to 2 on success, or back to 0 so that a
        // later call retries.
        configState = 1;

        String appId = config.getAppKey();
        // Fixed version string sent as appVersion and also used in the cache key.
        String buildName = "1.0.1(2)";
        requestParams(context, appId, buildName, new ParamsCallback() {

            @Override
            public void onParams(NovelParams params) {
                // Taken and cleared before notifying, so each queued callback runs exactly once.
                List<InitCallback> callbacks = new ArrayList<>(pendingCallbacks);
                pendingCallbacks.clear();
                if (params != null) {
                    // Params are stored and applied before the state becomes 2, so success
                    // callbacks see them.
                    config.setParams(params);
                    applyParams(context, params);
                    configState = 2;
                    for (InitCallback item : callbacks) {
                        item.onSuccess();
                    }
                } else {
                    configState = 0;
                    for (InitCallback item : callbacks) {
                        item.onFailure();
                    }
                }
            }
        });
    }

    public final void applyParams(Context context, NovelParams params) {
        // An empty appId leaves BYConfig untouched, yet the load still counts as successful.
        if (!TextUtils.isEmpty(params.getAppId())) {
            BYConfig.initNovel(context, params.getAppId(), config.isEnableCache());
        }
    }

    public void initAndRun(Context context, final Runnable runnable, final Runnable failCall) {
        Preconditions.assertTrue(this.config != null, "NovelSdk is not initialized");
        if (!this.runOnRealDevice) {
            Logger.info("novelsdk", "请用真机运行");
            if (failCall != null) {
                failCall.run();
            }
            return;
        }

        InitCallback callbackNew = new InitCallback() {

            @Override
            public void onSuccess() {
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onFailure() {
                Logger.info("novelsdk", "拉取配置失败");
                if (failCall != null) {
                    failCall.run();
                }
            }
        };

        // If params are already loaded, the runnable runs synchronously inside this call;
        // otherwise it runs when onParams fires.
        loadConfig(context.getApplicationContext(), callbackNew);
    }

    /**
     * 0 means idle or the last load failed, 1 means a request is in flight, 2 means params are
     * loaded.
     */
    public int configState = 0;

    public interface InitCallback {

        /**
         * 请求配置成功
         */
        void onSuccess();

        /**
         * 请求配置失败
         */
        void onFailure();
    }

    public interface ParamsCallback {

        /**
         * 请求配置完成
         */
        void onParams(NovelParams params);
    }

    public final void requestParams(final Context context, final String appId, final String appVersion, final ParamsCallback callback) {
        RequestParams2 params = new RequestParams2();
        params.put("appId", appId);
        params.put("appVersion", appVersion);
        // Sends configVersion 0 and the single param code 610500; the reply is looked up by that
        // same code below.
        params.put("configVersion", "0");
        params.put("osType", "android");
        params.put("paramCodes", String.valueOf(610500));

        // Built from SdkCore's base URL, so SdkCore must already be initialized, which initialize
        // does before calling loadConfig.
        String url = SdkCore.getInstance().getBaseUrl() + "/config/" + appId + "/getConfigs/cache";

        HttpClient.getInstance().get(url, params, new ResponseCallback<ApiResult2<Map<Integer, List<ParamResult<NovelParams>>>>>(context.getMainLooper()) {

            @Override
            public void onResponse(HttpRequest request2, HttpResponse<ApiResult2<Map<Integer, List<ParamResult<NovelParams>>>>> response2) {
                // Stays null unless every check passes: HTTP success, a non-null body, errCode 0,
                // non-null data and a non-empty list under 610500.
                NovelParams params = null;
                if (response2.isSuccessful()) {
                    ApiResult2<Map<Integer, List<ParamResult<NovelParams>>>> bodyResult = response2.body();
                    if (bodyResult == null) {
                        Logger.error("novelsdk", "loadParams: body=null");
                    } else if (bodyResult.getErrCode() != 0) {
                        Logger.error("novelsdk", "loadParams: errCode=" + bodyResult.getErrCode() + " errMsg=" + bodyResult.getErrMsg());
                    } else {
                        Map<Integer, List<ParamResult<NovelParams>>> data = bodyResult.getData();
                        if (data == null) {
                            Logger.error("novelsdk", "loadParams: data=null");
                        } else {
                            List<ParamResult<NovelParams>> list = data.get(610500);
                            if (list == null || list.isEmpty()) {
                                Logger.error("novelsdk", "loadParams: empty");
                            } else {
                                // Only the first entry of the list is used.
                                params = list.get(0).getParamValue();
                            }
                        }
                    }
                } else {
                    Logger.error("novelsdk", "loadParams: code=" + response2.code());
                }

                // A fresh result overwrites the cache; any failure above falls back to the last
                // cached value, which may itself be null.
                if (params != null) {
                    cacheParams(context, appId, appVersion, params);
                } else {
                    params = readCachedParams(context, appId, appVersion);
                }

                callback.onParams(params);
            }

            @Override
            public void onFailure(HttpRequest request2, Throwable throwable) {
                if (!request2.isCanceled()) {
                    Logger.error("novelsdk", "loadParams: " + throwable.getMessage());
                    // Network errors also fall back to the cached params, so an earlier good reply
                    // still lets the load succeed.
                    NovelParams params = readCachedParams(context, appId, appVersion);
                    callback.onParams(params);
                }
            }
        });
    }

    public final void cacheParams(Context context, String appId, String appVersion, NovelParams params) {
        String key = "NovelParams-" + appId + "-" + appVersion;
        String importDataString = new JsonSerializer().toJson(params);
        Prefs.putString(context, key, importDataString);
    }

    public void initialize(Context context, NovelConfig config, InitCallback callback) {
        // Debug selects level 3, otherwise 6.
        Logger.setLevel(config.isDebug() ? 3 : 6);
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(config, "config");
        Context appContext = context.getApplicationContext();
        this.config = config;
        try {
            // An UnsatisfiedLinkError here matches the logged request to run on a real device; the
            // SDK then reports failure and never requests params.
            SdkCore.getInstance().init(appContext, this.config);
        } catch (UnsatisfiedLinkError e) {
            Logger.info("novelsdk", "请用真机运行");
            this.runOnRealDevice = false;
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        SdkTracker.getInstance().setConfig(this.config);
        loadConfig(appContext, callback);
        SdkTracker.getInstance().start(appContext);
    }

    public void setUserToken(String userToken) {
        Preconditions.assertTrue(this.config != null, "NovelSdk is not initialized");
        this.config.setUserToken(userToken);
        // Keeps the stored config and BYConfig in step with the same token.
        BYConfig.setUserToken(userToken);
    }

    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is initialized, which the first getInstance call triggers.
         */
        public static NovelSdk INSTANCE = new NovelSdk();

        public static NovelSdk getInstance() {
            return INSTANCE;
        }
    }

    public static NovelSdk getInstance() {
        return InstanceHolder.getInstance();
    }
}
