/*
 * Runs the game SDK's startup: init stores the config, starts reporting and loads remote
 * parameters, and runWhenReady lets callers wait for those parameters. requestParams fetches the
 * parameter group from the report server and falls back to a SharedPreferences copy; fetchParams
 * wraps it with a three-state loadState and a queue of waiting callbacks, so concurrent callers
 * share one request. On success the parameters are stored in the config and used to initialize the
 * Duoyou ad API. init must run first, since most entry points assert that config is set.
 */
package gamesdk;

import android.content.Context;
import android.text.TextUtils;

import util.Preconditions;
import common.HttpClient;
import common.Prefs;
import app.model.ParamResult;
import data.GameParams;
import app.model.ApiResult2;
import json.JsonSerializer;
import network.RequestParams2;
import app.log.Logger;
import network.HttpRequest;
import network.HttpResponse;
import network.ResponseCallback;
import gamesdk.report.ReportConfig;
import gamesdk.report.ReportManager;

import com.duoyou.task.openapi.DyAdApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameSdk {

    public GameConfig config;
    /**
     * Cleared by init when the native report setup throws UnsatisfiedLinkError; runWhenReady then
     * fails at once instead of fetching.
     */
    public boolean realDevice = true;
    public int loadState = 0; // 0未加载，1加载中，2加载完毕

    /**
     * Callbacks waiting while loadState is 1; all of them are released together when requestParams
     * reports back.
     */
    public List<ReadyCallback> pendingCallbacks = new ArrayList<ReadyCallback>();

    public GameSdk() {
    }

    public static GameSdk getInstance() {
        return InstanceHolder.getInstance();
    }

    public GameConfig getConfig() {
        Preconditions.assertTrue(config != null, "GameSdk is not initialized");
        return config;
    }

    public final GameParams readCachedParams(Context context, String appId, String appVersion) {
        // Cache key per app id and version, e.g. appId "abc" with version "1.1.1(12)" gives
        // "GameParams-abc-1.1.1(12)"; writeCachedParams builds the same key.
        String key = "GameParams-" + appId + "-" + appVersion;
        String json = Prefs.getString(context, key, null);
        // Returns null both for a missing entry and for unparsable JSON, so callers treat a bad
        // cache like no cache.
        if (TextUtils.isEmpty(json)) return null;
        JsonSerializer parser = new JsonSerializer();
        try {
            return parser.fromJson(json, GameParams.class);
        } catch (Exception e) {
            Logger.error("gamesdk", "parse json error: " + e.getMessage());
            return null;
        }
    }

    public void runWhenReady(Context context, final Runnable onReady, final Runnable onFailure) {
        Preconditions.assertTrue(config != null, "GameSdk is not initialized");
        if (!realDevice) {
            Logger.error("gamesdk", "请用真机运行");
            if (onFailure != null) onFailure.run();
            return;
        }
        // Goes through fetchParams, so a load that has already finished answers immediately and
        // one still in progress queues this caller.
        fetchParams(context.getApplicationContext(), new ReadyCallback() {
            @Override
            public void onSuccess() {
                if (onReady != null) onReady.run();
            }

            @Override
            public void onFailure() {
                Logger.error("gamesdk", "拉取配置失败");
                if (onFailure != null) onFailure.run();
            }
        });
    }

    public void setUserId(String userId) {
        Preconditions.assertTrue(config != null, "GameSdk is not initialized");
        config.setUserId(userId);
    }

    public interface ParamsCallback {
        void onLoaded(GameParams params);
    }

    /**
     * Result reaches the callback as GameParams or null: the first item of group 610400 from a
     * successful response, otherwise the cached copy, which may also be null.
     */
    public final void requestParams(final Context context, final String appId, final String appVersion, final ParamsCallback callback) {
        RequestParams2 params = new RequestParams2();
        params.put("appId", appId);
        params.put("appVersion", appVersion);
        params.put("configVersion", "0");
        params.put("osType", "android");
        params.put("paramCodes", String.valueOf(610400));
        String url = ReportConfig.getInstance().getReportUrl() + "/config/" + appId + "/getConfigs/cache";
        HttpClient.getInstance().get(url, params, new ResponseCallback<ApiResult2<Map<Integer, List<ParamResult<GameParams>>>>>(context.getMainLooper()) {
            @Override
            public void onResponse(HttpRequest request, HttpResponse<ApiResult2<Map<Integer, List<ParamResult<GameParams>>>>> response) {
                GameParams params = null;
                // Each failure step (HTTP code, null body, non-zero errCode, null data, empty
                // group) only logs and leaves params null, so all of them reach the cache fallback
                // below.
                if (!response.isSuccessful()) {
                    Logger.warn("gamesdk", "loadParams: code=" + response.code());
                } else {
                    ApiResult2<Map<Integer, List<ParamResult<GameParams>>>> result = response.body();
                    if (result == null) {
                        Logger.warn("gamesdk", "loadParams: body=null");
                    } else if (result.getErrCode() != 0) {
                        Logger.warn("gamesdk", "loadParams: errCode=" + result.getErrCode() + " errMsg=" + result.getErrMsg());
                    } else {
                        Map<Integer, List<ParamResult<GameParams>>> data = result.getData();
                        if (data == null) {
                            Logger.warn("gamesdk", "loadParams: data=null");
                        } else {
                            List<ParamResult<GameParams>> items = data.get(610400);
                            if (items == null || items.isEmpty()) {
                                Logger.warn("gamesdk", "loadParams: empty");
                            } else {
                                params = items.get(0).getParamValue();
                            }
                        }
                    }
                }
                // A fresh result overwrites the cache for this app and version; only when nothing
                // usable arrived is the cached copy read instead.
                if (params != null) {
                    writeCachedParams(context, appId, appVersion, params);
                } else {
                    params = readCachedParams(context, appId, appVersion);
                }
                callback.onLoaded(params);
            }

            @Override
            public void onFailure(HttpRequest request, Throwable error) {
                // A cancelled request calls neither branch, so callback.onLoaded is never invoked
                // and fetchParams would stay at loadState 1.
                if (!request.isCanceled()) {
                    Logger.warn("gamesdk", "loadParams: " + error.getMessage());
                    GameParams params = readCachedParams(context, appId, appVersion);
                    callback.onLoaded(params);
                }
            }
        });
    }

    public final void writeCachedParams(Context context, String appId, String appVersion, GameParams params) {
        String key = "GameParams-" + appId + "-" + appVersion;
        JsonSerializer parser = new JsonSerializer();
        Prefs.putString(context, key, parser.toJson(params));
    }

    public static class InstanceHolder {
        public static GameSdk instance = new GameSdk();

        public static GameSdk getInstance() {
            return instance;
        }
    }

    public interface ReadyCallback {
        void onFailure();

        void onSuccess();
    }

    public final void fetchParams(final Context context, final ReadyCallback callback) {
        // loadState 2 means parameters are already in config, so the caller succeeds without
        // another request.
        if (2 == loadState) { // 加载完毕
            if (callback != null) callback.onSuccess();
            return;
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        // While a request is running (state 1) the callback has only been queued; e.g. two quick
        // calls send one request and both callbacks fire when it returns.
        if (1 == loadState) return; // 加载中
        loadState = 1;
        // The version is fixed here, so the cache key always ends in "1.1.1(12)" whatever the host
        // app's version.
        requestParams(context, config.getAppId(), "1.1.1(12)", new ParamsCallback() {
            @Override
            public void onLoaded(GameParams params) {
                // Copies and clears the queue before notifying, so a callback that calls
                // fetchParams again starts from an empty queue.
                List<ReadyCallback> callbacks = new ArrayList<ReadyCallback>(pendingCallbacks);
                pendingCallbacks.clear();
                if (params != null) {
                    config.setParams(params);
                    initAdSdk(context, params);
                    loadState = 2;
                    for (ReadyCallback callback : callbacks) {
                        callback.onSuccess();
                    }
                } else {
                    // Back to 0 rather than 2, so the next fetchParams call sends a fresh request
                    // instead of failing forever.
                    loadState = 0;
                    for (ReadyCallback callback : callbacks) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    public final void initAdSdk(Context context, GameParams params) {

        // Skips ad SDK initialization when the loaded parameters carry no ad app id.
        if (!TextUtils.isEmpty(params.getAppId()))
            DyAdApi.getDyAdApi().init(context, params.getAppId(), params.getAppKey(), null);

    }

    public void init(Context context, GameConfig config, ReadyCallback callback) {
        // Log level follows the debug flag: 3 when debug is set, 6 otherwise.
        Logger.setLevel(config.isDebug() ? 3 : 6);
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(config, "config");
        // Keeps the application context so that no Activity is held by the singleton or its
        // network callbacks.
        context = context.getApplicationContext();
        this.config = config;
        try {
            ReportConfig.getInstance().init(context, this.config);
        } catch (UnsatisfiedLinkError ue) {
            Logger.error("gamesdk", "请用真机运行");
            realDevice = false;
            if (callback != null) callback.onFailure();
            return;
        }
        ReportManager.getInstance().setAppConfig(this.config);
        // Report config and app config are set before the fetch and startup report, since both go
        // through ReportManager and ReportConfig.
        fetchParams(context, callback);
        ReportManager.getInstance().reportStartup(context);
    }
}
