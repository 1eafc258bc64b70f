/*
 * Process-wide singleton that starts the ad stack and keeps the AdConfig together with the
 * AppConfig fetched for its placement. initialize keeps the first AdConfig, lets manifest
 * meta-data override its clickable flag, starts the SDK and helper services, then calls
 * syncConfig; if the native SDK cannot link, the instance is marked unavailable and the callback
 * fails at once. syncConfig runs a three-state machine that queues InitCallbacks while one
 * fetchConfig request is in flight, and fetchConfig falls back to a copy cached in PrefStore
 * whenever the network or the response is unusable. setTitle and runWhenReady check that config is
 * set, which only initialize does.
 */
package ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.log.Logger;
import platform.AppStartupHelper;
import platform.NetworkMonitor;
import http.HttpRequest;
import http.HttpResponse;
import http.LooperCallback;
import model.AppConfig;
import model.ConfigParam;
import model.Response2;
import news.json.JsonParser;
import news.net.RequestParams2;
import popup.PopupRegistry;
import common.AppContextProvider;
import common.Checks;
import common.MetaDataReader;
import common.PrefStore;
import common.RequestDispatcher;
import common.ScreenUtils;
import common.SdkBootstrap;
import common.SessionManager;
import common.StringResolver;

public class AdManager {

    private static final String LOG_TAG = StringResolver.resolve("");
    private static final String CACHE_KEY_PREFIX = StringResolver.resolve("");
    private static final String SWITCH_KEY = StringResolver.resolve("");
    /**
     * Set only by the first initialize call; later calls keep this instance even if they pass a
     * different AdConfig.
     */
    private AdConfig config;

    /**
     * Starts as FAILED so the first syncConfig fetches; a fetch that ends in FAILED also lets the
     * next syncConfig fetch again.
     */
    private InitState initState = InitState.FAILED;

    /**
     * The JVM creates the instance when getInstance first touches this holder class, and class
     * initialization runs only once, so no locking is needed.
     */
    private static final class InstanceHolder {
        static final AdManager instance = new AdManager();
    }

    private Context appContext;
    /**
     * Becomes false when initSdk throws UnsatisfiedLinkError and is never set back, so
     * runWhenReady refuses to run actions for the rest of the process.
     */
    private boolean available = true;

    public interface AdEventHandler {
       void onCountdownStart(CountdownCallback startCb, String tag, String extra, int numVal);
       void onAdLoaded(String tag, String extra, int code);

       void onAdFailed(String tag, String extra, int code);

       void onRewardCountdown(CountdownCallback startCb, String tag, String extra, int numVal);
       void onRewardRequested(RewardCallback rewardCb, String tag, String extra, int state, Object data);

    }

    public interface ConfigCallback {
        void onConfigLoaded(AppConfig cfg);
    }

    public interface AdListener {
        void onAdShow(String placementId);
        void onAdClose(String placementId);
        void onError(String placementId, int errorCode, String message);
        void onAdClick(String placementId);
    }

    public interface RewardCallback {
        void setRewardResult(boolean success, Object data);
    }

    public interface CountdownCallback {
        void startCountdown(int startSrc, int srcIntValue, Object payload);
    }

    public interface InitCallback {
        void onSuccess();
        void onFailure();
    }

    enum InitState {
        FAILED,
        LOADING,
        LOADED;

        InitState() {
        }
    }

    /**
     * Callbacks waiting for the fetch in flight; null callbacks are never added, and the list is
     * emptied before each batch is answered.
     */
    private List<InitCallback> pendingCallbacks = new ArrayList<>();

    private AdListener listener;

    private AdManager() {}

    public static AdManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * When meta-data is present, the SWITCH_KEY boolean replaces clickable; a missing key keeps
     * the current value because that value is passed as the default.
     */
    private void applyMetaData(Context context, AdConfig adConfig) {
        Bundle bundle = MetaDataReader.read(context);
        if (bundle != null) {
            boolean clickable = bundle.getBoolean(SWITCH_KEY, adConfig.isClickable());
            adConfig.setClickable(clickable);
        }
    }

    /**
     * The cache key is built exactly as in saveCachedConfig; changing one without the other makes
     * every lookup miss. Returns null for a missing or empty entry and for JSON that fails to
     * parse, logging the parse error.
     */
    private AppConfig loadCachedConfig(Context context, String str, String authKey) {
        String cacheKey = CACHE_KEY_PREFIX + str + "" + authKey;
        String jsonStr = PrefStore.getString(context, cacheKey, null);
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JsonParser jsonParser = new JsonParser();
        try {
            return jsonParser.fromJson(jsonStr, AppConfig.class);
        } catch (Exception e) {
            Logger.error(LOG_TAG, StringResolver.resolve("") + e.getMessage());
            return null;
        }
    }

    private void saveCachedConfig(Context context, String str, String authKey, AppConfig cfg) {
        String cacheKey = CACHE_KEY_PREFIX + str + "" + authKey;
        String jsonStr = new JsonParser().toJson(cfg);
        PrefStore.putString(context, cacheKey, jsonStr);
    }

    /**
     * Calls back exactly once: with the remote config, with the cached one when the remote is
     * unusable, or with null when neither exists.
     */
    private void fetchConfig(Context context, String str, String authKey, ConfigCallback callback) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(StringResolver.resolve(""), str);
        requestParams.put(StringResolver.resolve(""), authKey);
        requestParams.put(StringResolver.resolve(""),StringResolver.resolve(""));
        requestParams.put(StringResolver.resolve(""), StringResolver.resolve(""));
        // The same integer is sent here and used in onResponse as the map key that selects the
        // config list, so the two must stay equal.
        requestParams.put(StringResolver.resolve(""), String.valueOf(610100));
        requestParams.put(StringResolver.resolve(""), String.valueOf(SessionManager.getInstance().reportParam));
        requestParams.put(StringResolver.resolve(""), String.valueOf(SessionManager.getInstance().reportExtraParam));

        String url = AdSdk2.getInstance().getBaseUrl() + StringResolver.resolve("") + str + StringResolver.resolve("");
        RequestDispatcher.getInstance().post(url, requestParams,
                new LooperCallback<Response2<Map<Integer, List<ConfigParam<AppConfig>>>>>(context.getMainLooper()) {

                    @Override
                    public void onResponse(HttpRequest request, HttpResponse<Response2<Map<Integer, List<ConfigParam<AppConfig>>>>> httpResponse) {
                        AppConfig remoteCfg = null;

                        // Every failed check (HTTP failure, missing body, non-zero error code,
                        // missing data, missing or empty list) only logs and leaves remoteCfg
                        // null, which leads to the cache fallback below. Only the first list entry
                        // is ever used.
                        if (!httpResponse.isSuccessful()) {
                            Logger.warn(LOG_TAG, StringResolver.resolve("") + httpResponse.getMessage());
                        } else {
                            Response2<Map<Integer, List<ConfigParam<AppConfig>>>> wrapper = httpResponse.getBody();
                            if (wrapper == null) {
                                Logger.warn(LOG_TAG, StringResolver.resolve(""));
                            } else if (wrapper.getErrCode() != 0) {
                                Logger.warn(LOG_TAG, StringResolver.resolve("") + wrapper.getErrCode() + StringResolver.resolve("") + wrapper.getErrMsg());
                            } else {
                                Map<Integer, List<ConfigParam<AppConfig>>> paramMap = wrapper.getData();
                                if (paramMap == null) {
                                    Logger.warn(LOG_TAG, StringResolver.resolve(""));
                                } else {
                                    List<ConfigParam<AppConfig>> cfgList = paramMap.get(610100);
                                    if (cfgList == null || cfgList.isEmpty()) {
                                        Logger.warn(LOG_TAG, StringResolver.resolve(""));
                                    } else {
                                        remoteCfg = cfgList.get(0).getParamValue();
                                    }
                                }
                            }
                        }

                        // A good remote config overwrites the cache, so a later fallback gets the
                        // newest value.
                        if (remoteCfg != null) {
                            saveCachedConfig(context, str, authKey, remoteCfg);
                        } else {
                            remoteCfg = loadCachedConfig(context, str, authKey);
                        }

                        callback.onConfigLoaded(remoteCfg);
                    }

                    @Override
                    public void onFailure(HttpRequest request, Throwable throwable) {
                        Logger.warn(LOG_TAG, StringResolver.resolve("") + throwable.getMessage());

                        // Transport failures take the same cache fallback, so the callback cannot
                        // tell a cached result from a remote one.
                        AppConfig cachedCfg = loadCachedConfig(context, str, authKey);
                        callback.onConfigLoaded(cachedCfg);
                    }
                });
    }

    /**
     * Example: initialize calls this with callback A while FAILED, so A is queued, state becomes
     * LOADING and a fetch starts; runWhenReady before the reply queues B and returns. When a
     * config arrives, A and B both get onSuccess and state is LOADED, so later calls succeed at
     * once without a request.
     */
    private void syncConfig(Context context, InitCallback callback) {
        if (InitState.LOADED == initState) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                pendingCallbacks.add(callback);
            }

            if (InitState.LOADING == initState) {
                // 正在加载，等待回调
                return;
            }
            initState = InitState.LOADING;
            fetchConfig(context,config.getPlacementId(),"",new ConfigCallback() {
                @Override
                public void onConfigLoaded(AppConfig cfg) {
                    // A callback that retries adds to the list, so the ones to answer are taken first.
                    List<InitCallback> callbacks = new ArrayList<InitCallback>(pendingCallbacks);
                    pendingCallbacks.clear();
                    // A null config (no remote and no cache) sets FAILED and fails every queued
                    // callback; the AppConfig already stored is left as it was.
                    if (cfg != null) {
                        config.setConfig(cfg);
                        initState = InitState.LOADED;
                        for (int i = 0; i < callbacks.size(); i++) {
                            InitCallback currentCb = callbacks.get(i);
                            if (currentCb != null) {
                                currentCb.onSuccess();
                            }
                        }
                    } else {
                        initState = InitState.FAILED;
                        for (int i = 0; i < callbacks.size(); i++) {
                            InitCallback currentCb = callbacks.get(i);
                            if (currentCb != null) {
                                currentCb.onFailure();
                            }
                        }
                    }
                }
            });;
        }
    }

    /**
     * Asks the external ad SDK's AdManager whether it is initialized; any Throwable, such as that
     * class or its native code being absent, counts as not ready instead of propagating.
     */
    public boolean isSdkReady() {
        boolean result = true;

        try {
            boolean initialized = com.mob.adsdk.AdManager.getInstance().isInitialized();
            if (!initialized) {
                result = false;
                Logger.info(LOG_TAG, StringResolver.resolve(""));
            }
        } catch (Throwable t) {
            result = false;
            Logger.info(LOG_TAG, StringResolver.resolve(""));
        }

        return result;
    }

    /**
     * PrefStore is initialized before syncConfig, whose fetch callback reads and writes the cached
     * config through it.
     */
    public void initialize(Context context, AdConfig adConfig, InitCallback callback) {
        // Log level is 3 when adConfig.isSkippable() is true and 6 otherwise.
        int logLevel = 3;
        if (!adConfig.isSkippable()) {
            logLevel = 6;
        }
        Logger.setLevel(logLevel);

        Checks.checkNotNull(adConfig, StringResolver.resolve(""));
        Checks.checkNotNull(adConfig, StringResolver.resolve(""));


        appContext = context.getApplicationContext();

        applyMetaData(appContext, adConfig);

        // applyMetaData above has already changed the passed adConfig, even when this keeps an
        // earlier one.
        if (config == null) {
            config = adConfig;
        }
        try {
           // Only UnsatisfiedLinkError, thrown when native code fails to link, is caught; other
           // exceptions from initSdk reach the caller.
           AdSdk2.getInstance().initSdk(appContext,config);
        } catch (UnsatisfiedLinkError e) {
            Logger.error(LOG_TAG,StringResolver.resolve(""));
            available = false;
        }

        if (available) {
            AdTracker.getInstance().start(config);
            SessionManager.getInstance().start(appContext);
        }

        AppContextProvider.init(appContext);

        PopupRegistry.getInstance().clear();
        SdkBootstrap.init();
        PrefStore.init(appContext);
        AppStartupHelper.init(appContext);
        ScreenUtils.warmUp();
        NetworkMonitor.getInstance().register(appContext);
        // When unavailable, no fetch happens and the callback fails immediately; a null callback
        // is skipped.
        if (available) {
            // 拉取 config（远程失败回退到缓存）
            syncConfig(appContext,callback);
            AdTracker.getInstance().flush(appContext);
        } else if (callback != null) {
            callback.onFailure();
        }
    }

    public void setTitle(String title) {
        Checks.checkState(config != null, StringResolver.resolve(""));
        config.setTitle(title);
    }

    /**
     * The action runs after the sync whether it succeeded or failed, so it may see the default
     * AppConfig; it never runs when unavailable. When state is already LOADED, it runs
     * synchronously inside this call.
     */
    public void runWhenReady(Context context, final Runnable action) {
        Checks.checkState(config != null, StringResolver.resolve(""));

        if (!this.available) {
            Logger.error(LOG_TAG, StringResolver.resolve(""));
            return;
        }

        syncConfig(context.getApplicationContext(), new InitCallback() {
            @Override
            public void onFailure() {
                Logger.error(LOG_TAG, StringResolver.resolve(""));
                if (action != null) {
                    action.run();
                }
            }
            @Override
            public void onSuccess() {
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    private AdViewSpec viewSpec;

    /**
     * Each call replaces the previous spec; getViewSpec returns null until this has been called.
     */
    public void configureView(Class<? extends BaseAdView> clz, ViewGroup.LayoutParams params, AdEventHandler handler) {
        this.viewSpec = new AdViewSpec(clz, params, handler);
    }

    public AdListener getListener() {
        return listener;
    }

    /**
     * Starts a sync with no action and returns at once, so the AdConfig returned may still hold
     * the default AppConfig while the fetch is pending.
     */
    public AdConfig getConfig() {
        runWhenReady(appContext,null);
        return config;
    }

    public AdViewSpec getViewSpec() {
        return viewSpec;
    }


}
