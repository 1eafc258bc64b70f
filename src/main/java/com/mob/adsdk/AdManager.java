/*
 * Runs a set of vendor ad adapters behind one shared instance. initialize stores the SdkConfig and
 * sets up logging, client info, image loading and a network listener, then fetches the remote ad
 * config and starts each vendor adapter the config lists, keeping those that report success in the
 * adapters map. Most public load and show calls go through runWhenReady, which checks the config,
 * the enabled flag and the calling thread, then defers the work until initState reaches 2. Each
 * request asks resolveAd for a vendor, gives that vendor's adapter a callback object, arms
 * timeouts on mainHandler and forwards events only while the activity is alive. Reward requests
 * can load several vendors at once and show the highest bid, and batch requests rebuild one list
 * in request order.
 */
package com.mob.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.mob.adsdk.util.net.NetworkType;
import com.mob.adsdk.widget.ContainerFragment;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;

import app.model.AdConfig;
import ad.tanx.adapter.AdAdapter;
import d2.m0.NetworkMonitor;
import g4.AdType;
import g4.Vendors;
import h4.ActivityUtils;
import h4.AppUtils;
import h4.Checks;
import h4.IdGenerator;
import h4.Prefs;
import h4.ReadyNotifier;
import h4.StringDecoder;
import l4.NetworkListener;
import settings.SdkConfig;
import app.hash.Md5Hasher;
import v3.ImageLoaderLog;
import v4.DisplayOptions;
import v4.ImageLoader2;
import v4.LoaderConfig;
import app.log.Logger;
import app.config.ClientInfo;
import app.config.ComponentFactory;
import app.config.ConfigManager;
import app.config.EventReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AdManager {
    /**
     * The three keys are decoded once, when the class loads. applyBundleConfig looks up a manifest
     * meta-data boolean under CONFIG_KEY, and STORE_KEY names the preference that holds the user
     * config string that updateConfig writes and readStoredConfig reads.
     */
    public static final String LOG_TAG = StringDecoder.decode("");
    public static final String CONFIG_KEY = StringDecoder.decode("");
    public static final String STORE_KEY = StringDecoder.decode("");
    /**
     * Set by initialize. Until then runWhenReady fails with -10009, showInFragment shows a message
     * and setExtraParam only logs, because each of them tests this field for null first.
     */
    public SdkConfig config;

    /**
     * Set to true as soon as initialize passes its null checks, so it stays true even when native
     * setup fails later and enabled turns false.
     */
    public boolean initialized;

    /**
     * Created in initialize on the calling thread's looper. The reward and feed timeouts and the
     * config reload in updateConfig are posted here, so initialize must run before any request.
     */
    public Handler mainHandler;

    /**
     * Time in milliseconds of the last reward video request that was accepted. requestRewardVideo
     * rejects any call that comes within 5000 ms of it, whatever became of that request.
     */
    public long lastRequestTime = 0L;

    /**
     * True while a reward load is in flight. It is cleared when resolveAd fails, when a timeout
     * task runs, and through setRequesting. A value still true after 60000 ms no longer blocks new
     * requests.
     */
    public boolean requesting = false;

    /**
     * 0 means not started or the last fetch failed, 1 means a config fetch is running, 2 means
     * adapters are set up. The network listener and every request path read it.
     */
    public volatile int initState = 0;

    /**
     * Callbacks registered while a fetch runs. They are answered all together, and the list is
     * cleared, when the fetch ends.
     */
    public final List<InitCallback> pendingInitCallbacks = new ArrayList<>();

    /**
     * Maps a vendor key to its started adapter. Only init success callbacks put entries here.
     * resolveAd and filterRulesFromMap choose only among these keys, so a vendor whose init failed
     * or is still running is never selected.
     */
    public final Map<String, AdAdapter> adapters = new ConcurrentHashMap<>();

    /**
     * Turned false only when linking the native code behind ClientInfo fails. From then on
     * runWhenReady answers every request with -10008.
     */
    public boolean enabled = true;

    /**
     * Destroying an activity in this set, or one whose class is among the main ids, requests the
     * open-or-install dialog from GDTAdSdk's manager. Entries are removed once they trigger.
     */
    public final Set<Activity> activitiesToClose = new HashSet<>();

    public AdManager() {

    }

    public static int getVersionCode() {
        return 133;
    }

    public static String getVersionName() {
        return "";
    }

    public static AdManager getInstance() {
        return SingletonHolder.get();
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first used, and the JVM runs class
     * initialization once, so every getInstance call returns the same manager.
     */
    public static class SingletonHolder {
        public static final AdManager INSTANCE = new AdManager();

        public static AdManager get() {
            return INSTANCE;
        }
    }

    /**
     * Each registration is answered once, when the pending fetch ends. After onFailure initState
     * is back to 0, so a later request or a network change starts a new fetch.
     */
    public interface InitCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Base of the public listeners. runWhenReady reports its own refusals through it with -10009,
     * -10008, -10007 or -10000 and the client id it was given, which is null for batch calls.
     */
    public interface ErrorCallback {
        public void onError(String clientReqId, int code, String message);
    }

    public interface AdView {
        String getId();

        void render(ViewGroup container);
    }

    /**
     * Items delivered by a native batch. When they arrive after the activity is gone,
     * requestAdBatch calls destroy on each one instead of delivering them.
     */
    public interface AdItem {
        void render(ViewGroup container);

        void destroy();

        String getId();
    }

    /**
     * Items delivered by a video batch. As with native items, requestVideoAdBatch destroys them
     * when the activity is no longer alive at delivery.
     */
    public interface AdContent {
        void render(ViewGroup container);

        void destroy();

        void pauseVideo();

        void resumeVideo();
    }

    /**
     * Internal listener for one reward load. onAdReady hands over the loaded ad without showing
     * it, so the caller decides whether to show it at once or let it bid against others.
     */
    public interface RequestListener {
        void onAdReady(String k, AdAdapter.RewardShowable showable);

        void onAdClick(String k);

        void onAdClose(String k);

        void onAdShow(String k);

        void onError(String k, int code, String message);

        void onVideoCached(String k);

        void onVideoComplete(String k);

        void onRewardEarned(String k, String extra);
    }

    /**
     * Internal listener for feed loads. onAdLoaded hands over a ShowCallback that has not been
     * shown, which is the type pickBestSplash compares by bid.
     */
    public interface FeedListener {
        void onAdDismissed(String k);

        void onAdLoaded(String k, AdAdapter.ShowCallback showable);

        void onAdClick(String k);

        void onAdShow(String k);

        void onError(String k, int code, String message);
    }

    /**
     * showInFragment forwards each of these events only while the activity is alive, and it sends
     * load errors with a null first argument.
     */
    public interface FragmentAdListener extends ErrorCallback {
        void onVideoComplete(String k, int duration);

        void onVideoError(String k, int progress, int extra);

        void onVideoPause(String k, int progress);

        void onVideoResume(String k, int progress);

        void onVideoShow(String k, int duration);

        void onVideoStart(String k, int duration);
    }

    /**
     * requestViewAd resolves the vendor and then passes this listener to AdRequestCallback, which
     * forwards the vendor's results to it.
     */
    public interface ViewAdListener extends ErrorCallback {
        void onClick(String k, int position);

        void onLoad(String k, AdView view);
    }

    /**
     * Events for items already delivered come back through onAdShow, onAdClick and the video
     * methods. requestVideoAdBatch reposts each of them with runOnUiThread.
     */
    public interface BatchAdListener extends ErrorCallback {
        void onAdClick(String k);

        void onAdLoad(List<AdContent> list);

        void onAdShow(String k);

        void onVideoComplete(String k);

        void onVideoPause(String k);

        void onVideoResume(String k);

        void onVideoStart(String k);
    }

    public interface InterstitialListener extends ErrorCallback {
        void onAdClick(String k);

        void onAdClose(String k);

        void onAdLoad(String k);

        void onAdShow(String k);
    }

    public interface NativeAdBatchListener extends ErrorCallback {
        void onAdClick(String k);

        void onAdClose(String k);

        void onAdLoad(List<AdItem> list);

        void onAdShow(String k);
    }

    public interface DrawAdListener extends ErrorCallback {
        void onAdClick(String k);

        void onAdClose(String k);

        void onAdLoad(String k, RefreshableAd ad);

        void onAdShow(String k);
    }

    /**
     * Handed to the caller through DrawAdListener.onAdLoad, once requestDrawAd has loaded the ad
     * through DrawAdCallback.
     */
    public interface RefreshableAd {
        void destroy();

        void setRefreshInterval(int sec);
    }

    /**
     * On every shown path, onAdLoad fires only after the chosen ad has already been told to show,
     * never before.
     */
    public interface RewardListener extends ErrorCallback {
        void onAdClick(String k);

        void onAdClose(String k);

        void onAdLoad(String k);

        void onAdShow(String k);

        void onReward(String k);

        void onVideoCached(String k);

        void onVideoComplete(String k);
    }

    /**
     * The container is checked before init starts: showSplashWithView reports -10002 at once when
     * it is null.
     */
    public interface SplashListener extends ErrorCallback {
        void onAdDismissed(String k);

        void onAdClick(String k);

        void onAdLoad(String k);

        void onAdShow(String k);
    }

    /**
     * Listener for the main request in the bidding path of requestRewardVideo. It owns slot index
     * of the result, key and winID arrays, which it shares with the vendor slot listeners created
     * there.
     */
    private class RewardRequestListener implements RequestListener {
        final int index;
        final Object[] result;
        final String[] key;
        final int[] winID;
        final Activity activity;
        final RewardListener listener;

        RewardRequestListener(int index, Object[] result, String[] key, int[] winID, Activity activity, RewardListener listener) {
            this.index = index;
            this.result = result;
            this.key = key;
            this.winID = winID;
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onAdReady(String k, AdAdapter.RewardShowable showable) {
            // The slot is stored before pickBestReward runs, so the last slot to answer triggers
            // the choice. Earlier calls return early because some slot is still null.
            result[index] = showable;
            key[index] = k;
            pickBestReward(activity, result, key, winID, listener);
        }

        @Override
        public void onAdClick(String k) {
            // Events are forwarded only for the slot that won. Losing ads stay silent, and before
            // a winner is picked winID holds -1, so nothing passes.
            if (winID[0] == index) {
                if (null != listener) {
                    listener.onAdClick(k);
                }
            }
        }

        @Override
        public void onAdClose(String k) {
            if (winID[0] == index) {
                if (null != listener) {
                    listener.onAdClose(k);
                }
            }
        }

        @Override
        public void onAdShow(String k) {
            if (winID[0] == index) {
                if (null != listener) {
                    listener.onAdShow(k);
                }
            }
        }

        @Override
        public void onError(String k, int code, String message) {
            // An error while the slot is still empty fills it with an AdException, so the auction
            // can finish even when this load failed. An error after the slot already holds an ad
            // reaches the caller only if this slot won.
            if (null == result[index]) {
                result[index] = new AdException(code, message);
                key[index] = k;
                pickBestReward(activity, result, key, winID, listener);
            } else {
                if (winID[0] == index) {
                    if (null != listener) {
                        listener.onError(k, code, message);
                    }
                }
            }
        }

        @Override
        public void onVideoCached(String k) {
            if (winID[0] == index) {
                if (null != listener) {
                    listener.onVideoCached(k);
                }
            }
        }

        @Override
        public void onVideoComplete(String k) {
            if (winID[0] == index) {
                if (null != listener) {
                    listener.onVideoComplete(k);
                }
            }
        }

        /**
         * The extra value is dropped: callers only receive onReward with the first argument.
         */
        @Override
        public void onRewardEarned(String k, String extra) {
            if (winID[0] == index) {
                if (null != listener) {
                    listener.onReward(k);
                }
            }
        }
    }

    public SdkConfig getConfig() {
        return config;
    }

    /**
     * Stores the new user config every time, but reloads adapters only when no config was stored
     * before and init has finished. Example: nothing stored and initState 2, so a reload is
     * posted. Example: a config was already stored, so the call only saves. While init is still
     * running, initAdapters reads the stored value itself.
     */
    public void updateConfig(final Context context, final String configString) {
        // Read before the write, so the check below sees whether any config existed before this
        // call.
        String previousConfig = readStoredConfig(context);
        Prefs.put(context, STORE_KEY, configString);
        Logger.debug(LOG_TAG, StringDecoder.decode("") + configString);
        if (!TextUtils.isEmpty(previousConfig)) {
            return;
        }
        if (initState != 2) {
            return;
        }
        // Runs on mainHandler's looper, so the adapters start there even when this method is
        // called from another thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                reloadAdapters(context, configString);
            }
        });
    }

    /**
     * Starts only the vendors that need a user config. initAdapters skips those while none is
     * stored. Each success adds the adapter to the map, and a failure or exception for one vendor
     * is logged without stopping the others.
     */
    public final void reloadAdapters(Context context, String configString) {
        AdAdapter.InitConfig initConfig = new AdAdapter.InitConfig();
        initConfig.setChannel(config.getChannel());
        initConfig.setDebug(config.isDebug());
        initConfig.setUserConfig(configString);
        Map<String, AdConfig.AppCredentials> vendors = ConfigManager.getInstance().getConfig().getVendors();
        for (Map.Entry<String, AdConfig.AppCredentials> vendorEntry : vendors.entrySet()) {
            // A fresh adapter is made for each vendor key. A null result means the factory has
            // nothing for that key, and the vendor is skipped.
            final AdAdapter adapter = ComponentFactory.createComponent(vendorEntry.getKey());
            if (null != adapter) {
                // Vendors that don't need a user config were already started by initAdapters, so
                // they are not started again here.
                if (!adapter.needsUserConfig()) {
                    continue;
                }
                try {
                    final String vendor = vendorEntry.getKey();
                    Logger.debug(LOG_TAG, StringDecoder.decode("") + vendor);
                    adapter.init(context, vendorEntry.getValue(), initConfig, new AdAdapter.InitCallback() {
                        @Override
                        public void onSuccess() {
                            Logger.debug(getLogTag(), StringDecoder.decode("") + vendor);
                            adapters.put(vendor, adapter);
                        }

                        @Override
                        public void onFailure(String message) {
                            Logger.debug(getLogTag(), StringDecoder.decode("") + vendor + " " + message);
                        }
                    });
                } catch (Throwable t) {
                    Logger.errorWithCause(LOG_TAG, StringDecoder.decode(""), t);
                }
            }
        }
    }

    public void initialize(Context context, SdkConfig config, InitCallback callback) {
        // Debug configs log at level 3 and all others at level 6.
        Logger.setLevel(config.isDebug() ? 3 : 6);
        Checks.checkNotNull(context, StringDecoder.decode(""));
        Checks.checkNotNull(config, StringDecoder.decode(""));
        initialized = true;
        // new Handler() binds to the looper of the calling thread, so initialize must run on a
        // thread that has one, which in practice is the main thread.
        mainHandler = new Handler();
        // Everything below keeps the application context, so the singleton never holds on to a
        // caller's activity.
        context = context.getApplicationContext();
        // Manifest meta-data may override the config flag before the config is stored and used.
        applyBundleConfig(context, config);
        this.config = config;
        if (config.isDebug()) {
            setupFileProviders(context);
        }
        // An UnsatisfiedLinkError means native code could not be linked. The SDK then stays
        // disabled, the callback fails, and nothing else is set up: no image loader, no fetch, no
        // network listener.
        try {
            ClientInfo.getInstance().initialize(context, this.config);
        } catch (UnsatisfiedLinkError ule) {
            ule.printStackTrace();
            Logger.error(LOG_TAG, StringDecoder.decode(""));
            enabled = false;
            if (null != callback) {
                callback.onFailure();
            }
            return;
        }

        // The event reporter gets the app info before the init event is reported below.
        EventReporter.getInstance().setAppInfo(this.config);
        initImageLoader(context);
        // Only multi-process setups need a separate WebView data directory for each process.
        if (this.config.isMultiProcess()) {
            initWebViewSuffix(context);
        }
        // Registers the callback and starts the config fetch, unless a fetch is already running or
        // init has already finished.
        ensureInitialized(context, callback);
        EventReporter.getInstance().reportInit(context);

        NetworkMonitor.registerReceiver(context);
        NetworkMonitor.addListener(new NetworkListener() {
            @Override
            public void onNetworkChanged(Context context, NetworkType networkType) {
                // Retry the SDK setup once the network comes back if it never started
                if (initState == 0) {
                    // With all arguments null, runWhenReady only runs its checks and
                    // ensureInitialized, so a retry started here reports nothing. A change while a
                    // fetch is running is ignored because initState is then 1.
                    runWhenReady(context, null, null, null, null);
                }
            }

            @Override
            public void onNetworkLost(Context context) {

            }
        });
    }

    /**
     * Image loader: low thread priority 3, a 50 MB disk cache (50 * 1024 * 1024 bytes) with hashed
     * file names, a LIFO queue so the newest requests load first, and defaults that cache both in
     * memory and on disk.
     */
    public final void initImageLoader(Context context) {
        LoaderConfig.Builder configBuilder = new LoaderConfig.Builder(context);
        configBuilder.setThreadPriority(3);
        // Only one size of each image is kept in memory, which limits memory use when the same
        // picture is shown at several sizes.
        configBuilder.denyMultipleSizes();
        configBuilder.setFileNameGenerator(new Md5Hasher());
        configBuilder.setDiskCacheSize(50 * 1024 * 1024);
        configBuilder.setProcessingType(QueueProcessingType.LIFO);
        configBuilder.setDefaultOptions(new DisplayOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build());
        ImageLoaderLog.writeLogs(false);
        ImageLoader2.getInstance().init(configBuilder.build());
    }

    /**
     * From API 28 on, separate processes may not share a WebView data directory. Each process
     * other than the main one uses its own process name as the suffix.
     */
    public final void initWebViewSuffix(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = AppUtils.getProcessName(context);
            // The main process, whose name equals the package name, keeps the default directory.
            // setDataDirectorySuffix throws if WebView was already used in this process, so the
            // error is caught and only logged.
            if (!context.getPackageName().equals(processName)) {
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (Throwable t) {
                    Logger.error(LOG_TAG, StringDecoder.decode("") + t.getMessage());
                }
            }
        }
    }

    /**
     * Debug-only check that the FileProvider registered under the package-based authority covers
     * one path in the external cache and one in the external files directory. A failure is only
     * logged and never stops init.
     */
    public final void setupFileProviders(Context context) {
        File file = new File(context.getExternalCacheDir() + StringDecoder.decode(""));
        Uri u = null;
        try {
            u = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
            Logger.debug(LOG_TAG, StringDecoder.decode("") + u);
        } catch (Exception e) {
        }
        // getUriForFile throws when no configured path covers the file. The catch leaves u null,
        // so both a throw and a URI with an unexpected ending lead to the same error log.
        if (null == u || !u.toString().endsWith(StringDecoder.decode(""))) {
            Logger.error(LOG_TAG, StringDecoder.decode(""));
        }

        File file2 = new File(context.getExternalFilesDir(null) + StringDecoder.decode(""));
        Uri u2 = null;
        try {
            u2 = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file2);
            Logger.debug(LOG_TAG, StringDecoder.decode("") + u2);
        } catch (Exception e) {
        }
        if (null == u2 || (!u2.toString().endsWith(StringDecoder.decode("")) && !u2.toString().endsWith(StringDecoder.decode("")))) {
            Logger.error(LOG_TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Applies four regex replacements in a fixed order, then swaps one exact resulting text for
     * another. A null message is returned as null. Because replaceAll treats its first argument as
     * a pattern, a later replacement can match text an earlier one produced, so the order matters.
     */
    public final String sanitizeMessage(String message) {
        if (null != message) {
            message = message.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            message = message.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            message = message.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            message = message.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            // Only an exact match after all four replacements is swapped; a message that merely
            // contains that text is left as it is.
            if (message.equals(StringDecoder.decode(""))) {
                message = StringDecoder.decode("");
            }
        }
        return message;
    }

    /**
     * Before initialize, config is null, so the value is dropped with an error log instead of
     * being kept for later.
     */
    public void setExtraParam(String df) {
        SdkConfig current = config;
        if (null == current) {
            Logger.error(LOG_TAG, "");
            return;
        }
        current.setExtraParam(df);
        Logger.debug(LOG_TAG, StringDecoder.decode("") + df);
    }

    /**
     * Returns the container at once. The ad is placed later, through the init task, which calls
     * showInFragment when the fragment runs it.
     */
    public Fragment createAdFragment(final Activity activity, final String placementId, final FragmentAdListener listener) {
        final ContainerFragment fragment = ContainerFragment.newInstance();
        fragment.setInitTask(new Runnable() {
            @Override
            public void run() {
                showInFragment(fragment, activity, placementId, listener);
            }
        });
        return fragment;
    }

    /**
     * If init has not finished, it waits through runWhenReady and calls itself again on success,
     * or shows a message on failure. In that failure case the listener also receives -10000 from
     * runWhenReady.
     */
    public final void showInFragment(final ContainerFragment fragment, final Activity activity, final String placementId, final FragmentAdListener listener) {
        if (null == config) {
            fragment.showMessage("");
            return;
        }

        // The re-entry only happens after ensureInitialized set initState to 2, so the second call
        // goes straight on to resolving the vendor.
        if (2 != initState) {
            runWhenReady(activity, null, listener, new Runnable() {
                @Override
                public void run() {
                    showInFragment(fragment, activity, placementId, listener);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    fragment.showMessage(StringDecoder.decode(""));
                }
            });
            return;
        }

        final AdConfig.VendorConfig vendor;
        try {
            // A resolve failure is sent to the listener while the activity is alive, and it is
            // always written into the fragment as the code followed by the message.
            vendor = resolveAd(activity, AdType.CONTENT, placementId);
        } catch (AdException e) {
            if (null != listener) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(null, e.getCode(), e.getMessage());
                }
            }
            fragment.showMessage("" + e.getCode() + e.getMessage());
            return;
        }

        // resolveAd chooses only among keys of adapters, so the lookup finds the adapter that was
        // chosen.
        AdAdapter adapter = adapters.get(vendor.getVendor());
        assert (null != adapter);
        Fragment showingFragment = adapter.createFragment(activity, vendor, new AdAdapter.ActivityFragmentFactory() {
            @Override
            public void onLoad() {
                Logger.debug(getLogTag(), StringDecoder.decode(""));
                // Load reports use event kind 6 and code 0, and errors use kind 4 with code -1,
                // the same pairs this class uses for other ad types.
                EventReporter.getInstance().reportEvent(null, AdType.CONTENT, placementId, vendor.getVendor(), vendor.getUnitId(), 6, 0, null);
            }

            @Override
            public void onError(String message) {
                Logger.debug(getLogTag(), StringDecoder.decode(""));
                EventReporter.getInstance().reportEvent(null, AdType.CONTENT, placementId, vendor.getVendor(), vendor.getUnitId(), 4, -1, message);
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onError(null, -1, message);
                    }
                }
            }

            @Override
            public void onVideoComplete(String k, int duration) {
                Logger.debug(getLogTag(), StringDecoder.decode(""));
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onVideoComplete(k, duration);
                    }
                }
            }

            @Override
            public void onVideoError(String k, int progress, int extra) {
                Logger.debug(getLogTag(), StringDecoder.decode("") + extra);
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onVideoError(k, progress, extra);
                    }
                }
            }

            @Override
            public void onVideoPause(String k, int progress) {
                Logger.debug(getLogTag(), StringDecoder.decode(""));
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onVideoPause(k, progress);
                    }
                }
            }

            @Override
            public void onVideoResume(String k, int progress) {
                Logger.debug(getLogTag(), StringDecoder.decode(""));
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onVideoResume(k, progress);
                    }
                }
            }

            @Override
            public void onVideoShow(String k, int duration) {
                Logger.debug(getLogTag(), StringDecoder.decode(""));
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onVideoShow(k, duration);
                    }
                }
            }

            @Override
            public void onVideoStart(String k, int duration) {
                Logger.debug(getLogTag(), StringDecoder.decode(""));
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onVideoStart(k, duration);
                    }
                }
            }
        });
        // A null result means the adapter could give no fragment for this vendor config, so a
        // message is shown instead.
        if (null == showingFragment) {
            fragment.showMessage(StringDecoder.decode(""));
        } else {
            fragment.showFragment(showingFragment);
        }
    }

    /**
     * The client id is made before the wait, so an error from runWhenReady and the later request
     * carry the same id.
     */
    public void loadDrawAd(final Activity activity, final String placementId, final ViewGroup container, final float width, final float height, final DrawAdListener listener) {
        final String clientId = IdGenerator.generate();
        runWhenReady(activity, clientId, listener, new Runnable() {
            @Override
            public void run() {
                // The activity may have died while waiting for init, so the request is dropped
                // silently in that case.
                if (ActivityUtils.isAlive(activity)) {
                    requestDrawAd(activity, clientId, placementId, container, width, height, listener);
                }
            }
        }, null);
    }

    /**
     * Without a listener nothing could be delivered, so no request is made and init is not
     * started.
     */
    public void loadViewAd(final Activity activity, final String placementId, final ViewAdListener listener) {
        if (null == listener) {
            return;
        }
        final String clientId = IdGenerator.generate();
        runWhenReady(activity, clientId, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    requestViewAd(activity, clientId, placementId, listener);
                }
            }
        }, null);
    }

    /**
     * Batch calls pass no client id to runWhenReady, so any refusal it reports carries null.
     */
    public void loadVideoAdBatch(final Activity activity, final String placementId, final int count, final BatchAdListener listener) {
        if (null == listener) {
            return;
        }
        runWhenReady(activity, null, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    requestVideoAdBatch(activity, placementId, count, listener);
                }
            }
        }, null);
    }

    public void loadInterstitial(final Activity activity, final String placementId, final float ecpm, final InterstitialListener listener) {
        final String clientId = IdGenerator.generate();
        runWhenReady(activity, clientId, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    requestInterstitial(activity, clientId, placementId, ecpm, listener);
                }
            }
        }, null);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void loadRewardVideo(Activity activity, String placementId, boolean listenAppCycle, RewardListener listener) {
        loadRewardVideoWithTag(activity, placementId, listenAppCycle, null, listener);
    }

    /**
     * The tag is passed through to the reward request. listenAppCycle is carried into
     * requestRewardVideo, whose shown code does not read it.
     */
    public void loadRewardVideoWithTag(final Activity activity, final String placementId, final boolean listenAppCycle, final String tag, final RewardListener listener) {
        final String clientId = IdGenerator.generate();
        runWhenReady(activity, clientId, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    requestRewardVideo(activity, clientId, placementId, listenAppCycle, tag, listener);
                }
            }
        }, null);
    }

    public void showSplash(Activity activity, String placementId, ViewGroup container, int fetchDelay, SplashListener listener) {
        showSplashWithView(activity, placementId, container, null, fetchDelay, listener);
    }

    /**
     * beginAt is taken at the call, before any wait for init, and AdLoadTask receives it together
     * with fetchDelay.
     */
    public void showSplashWithView(final Activity activity, final String placementId, final ViewGroup container, final View skipContainer, final int fetchDelay, final SplashListener listener) {
        final long beginAt = System.currentTimeMillis();
        final String clientId = IdGenerator.generate();
        // A null container fails at once with -10002, without starting init. The error goes out
        // only while the activity is alive.
        if (null == container) {
            if (null != listener) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(clientId, -10002, StringDecoder.decode(""));
                }
            }
            return;
        }
        // AdLoadTask runs only after init succeeds. On failure runWhenReady reports -10000 with
        // the client id.
        runWhenReady(activity, clientId, listener, new AdLoadTask(this, beginAt, fetchDelay, listener, activity, clientId, placementId, container, skipContainer), null);
    }

    /**
     * The ecpm value is passed to requestAdBatch, where it arrives as the width parameter.
     */
    public void loadAdBatch(final Activity activity, final String placementId, final float ecpm, final int count, final NativeAdBatchListener listener) {
        if (null == listener) {
            return;
        }
        runWhenReady(activity, null, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    requestAdBatch(activity, placementId, ecpm, count, listener);
                }
            }
        }, null);
    }

    /**
     * Three cases: already ready, so answer at once; a fetch is running, so join its callback
     * list; otherwise start a fetch. Each callback is answered exactly once.
     */
    public final void ensureInitialized(final Context context, final InitCallback callback) {
        // When already ready, the callback is answered at once and the pending list is not
        // touched.
        if (2 == initState) {
            if (null != callback) {
                callback.onSuccess();
            }
            return;
        }
        // The callback is registered before the state check, so a call made during a fetch is
        // still answered when that fetch ends.
        if (null != callback) {
            pendingInitCallbacks.add(callback);
        }
        // A fetch is already running, and its completion will answer this callback too.
        if (1 == initState) {
            return;
        }
        // The state is set before the fetch starts, so calls made while it runs only queue their
        // callbacks and never start a second fetch.
        initState = 1;
        ConfigManager.getInstance().fetchConfig(context, this.config.getAppId(), "", new ConfigManager.ConfigCallback() {
            @Override
            public void onConfigLoaded(AdConfig adConfig) {
                // A callback that retries adds to the list, so the ones to answer are taken first.
                List<InitCallback> callbacks = new ArrayList<InitCallback>(pendingInitCallbacks);
                pendingInitCallbacks.clear();
                // A null config puts the state back to 0 and fails every waiting callback. The
                // next runWhenReady call or network change retries from scratch.
                if (null != adConfig) {
                    // Adapters start and the lifecycle hooks are set before the state becomes 2,
                    // so callbacks answered below find the map filled with every vendor that has
                    // reported success so far.
                    initAdapters(context);
                    registerLifecycleCallbacks(context, adConfig);
                    initState = 2;
                    for (InitCallback cb : callbacks) {
                        cb.onSuccess();
                    }
                } else {
                    initState = 0;
                    for (InitCallback cb : callbacks) {
                        cb.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Three passes: count the vendors that must init first, start them, then start the rest
     * without waiting. After that it waits up to 1000 ms for the first group. Example: A is first
     * and needs no user config, B is first and needs one, C is not first. With no stored config,
     * waitCount is 1 and B is skipped until a config appears.
     */
    public final void initAdapters(Context context) {
        final String previousConfig = readStoredConfig(context);
        // True when a user config was already stored at the start, in which case vendors that need
        // one are started right away.
        boolean assembled = !TextUtils.isEmpty(previousConfig);
        Logger.debug(LOG_TAG, StringDecoder.decode("") + previousConfig);
        AdAdapter.InitConfig initConfig = new AdAdapter.InitConfig();
        initConfig.setChannel(config.getChannel());
        initConfig.setDebug(config.isDebug());
        initConfig.setUserConfig(previousConfig);
        Map<String, AdConfig.AppCredentials> vendors = ConfigManager.getInstance().getConfig().getVendors();
        // This count must use the same filters as the start pass, so each started vendor gives
        // exactly one countDown. An extra count would make await run the full 1000 ms.
        int waitCount = 0;
        for (Map.Entry<String, AdConfig.AppCredentials> vendorEntry : vendors.entrySet()) {
            AdAdapter adapter = ComponentFactory.createComponent(vendorEntry.getKey());
            if (null != adapter) {
                if (!adapter.shouldInitFirst()) {
                    continue;
                }
                if (!assembled) {
                    if (adapter.needsUserConfig()) {
                        continue;
                    }
                }
                waitCount++;
            }
        }
        // Adapters that must be ready first are awaited briefly below
        final CountDownLatch markerLatch = new CountDownLatch(waitCount);
        // The latch is counted down by every outcome: init success, init failure, or an exception
        // thrown by init. So a failing vendor never holds up the wait.
        for (Map.Entry<String, AdConfig.AppCredentials> vendorEntry : vendors.entrySet()) {
            final AdAdapter adapter = ComponentFactory.createComponent(vendorEntry.getKey());
            if (null == adapter) {
                continue;
            }
            if (!adapter.shouldInitFirst()) {
                continue;
            }
            if (!assembled) {
                if (adapter.needsUserConfig()) {
                    continue;
                }
            }
            try {
                final String vendor = vendorEntry.getKey();
                Logger.debug(LOG_TAG, StringDecoder.decode("") + vendor);
                adapter.init(context, vendorEntry.getValue(), initConfig, new AdAdapter.InitCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.debug(getLogTag(), StringDecoder.decode("") + vendor);
                        adapters.put(vendor, adapter);
                        markerLatch.countDown();
                    }

                    @Override
                    public void onFailure(String message) {
                        Logger.debug(getLogTag(), StringDecoder.decode("") + vendor + " " + message);
                        markerLatch.countDown();
                    }
                });
            } catch (Throwable t) {
                Logger.errorWithCause(LOG_TAG, StringDecoder.decode(""), t);
                markerLatch.countDown();
            }
        }
        // Vendors that are not in the first group start here without any wait. Their success still
        // adds them to the map whenever it arrives.
        for (Map.Entry<String, AdConfig.AppCredentials> vendorEntry : vendors.entrySet()) {
            final AdAdapter adapter = ComponentFactory.createComponent(vendorEntry.getKey());
            if (null == adapter) {
                continue;
            }
            if (adapter.shouldInitFirst()) {
                continue;
            }
            if (!assembled) {
                if (adapter.needsUserConfig()) {
                    continue;
                }
            }
            try {
                final String vendor = vendorEntry.getKey();
                Logger.debug(LOG_TAG, StringDecoder.decode("") + vendor);
                adapter.init(context, vendorEntry.getValue(), initConfig, new AdAdapter.InitCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.debug(getLogTag(), StringDecoder.decode("") + vendor);
                        adapters.put(vendor, adapter);
                    }

                    @Override
                    public void onFailure(String message) {
                        Logger.debug(getLogTag(), StringDecoder.decode("") + vendor + " " + message);
                    }
                });
            } catch (Throwable t) {
                Logger.errorWithCause(LOG_TAG, StringDecoder.decode(""), t);
            }
        }

        // updateConfig reloads only when initState is 2, but the state is still 1 here. So a
        // config stored during this setup is picked up here and the vendors that need one are
        // started.
        String newConfig;
        if (!assembled) {
            newConfig = readStoredConfig(context);
            if (!TextUtils.isEmpty(newConfig)) {
                assembled = true;
                reloadAdapters(context, newConfig);
            }
        }
        try {
            // Blocks the calling thread for at most 1000 ms. A timeout is not an error: slow
            // vendors join the map later, when their callbacks fire.
            markerLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        // Checks again after the wait to catch a config stored during it. assembled was set by the
        // first reload, so the same config never starts vendors twice.
        if (!assembled) {
            newConfig = readStoredConfig(context);
            if (!TextUtils.isEmpty(newConfig)) {
                reloadAdapters(context, newConfig);
            }
        }
    }

    /**
     * Returns null when no config was ever stored, which callers test with TextUtils.isEmpty.
     */
    public final String readStoredConfig(Context context) {
        return Prefs.get(context, STORE_KEY, null);
    }

    /**
     * Registers the destroy hook only when the waterfall id list is null or not empty, or when
     * main ids are present. An empty waterfall list with no main ids skips registration.
     */
    public final void registerLifecycleCallbacks(final Context context, final AdConfig adConfig) {
        if ((null == adConfig.getWaterfallIds() || !adConfig.getWaterfallIds().isEmpty()) || null != adConfig.getMainIds()) {
            if (context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // The activity is removed before the dialog request, so the set never
                        // keeps references to destroyed activities.
                        if (activitiesToClose.contains(activity)
                                || null != adConfig.getMainIds() && adConfig.getMainIds().contains(activity.getClass().getName())) {
                            activitiesToClose.remove(activity);
                            // The button choice is ignored: only the dialog request matters here.
                            GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
                                @Override
                                public void onButtonClick(int buttonType) {
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * The meta-data value under CONFIG_KEY overrides the config flag. If the key is missing, the
     * config's own value is used as the default, so the flag stays unchanged.
     */
    public final void applyBundleConfig(Context context, SdkConfig config) {
        Bundle bundle = AppUtils.getMetaData(context);
        if (null != bundle) {
            boolean n = bundle.getBoolean(CONFIG_KEY, config.isFlagEnabled());
            config.setFlagEnabled(n);
        }
    }

    /**
     * Checks run in order and only the first failure is reported: no config gives -10009, disabled
     * gives -10008, a call off the main thread gives -10007. Init failure later gives -10000,
     * after onFailed has run.
     */
    public final void runWhenReady(final Context context, final String clientId, final ErrorCallback callback, final Runnable onReady, final Runnable onFailed) {
        if (null == this.config) {
            Logger.error(LOG_TAG, "");
            if (null != callback) {
                callback.onError(clientId, -10009, "");
            }
            return;
        }
        if (!enabled) {
            if (null != callback) {
                // Non-activity contexts always get the error. Activities get it only while they
                // are still alive.
                if (!(context instanceof Activity) || ActivityUtils.isAlive((Activity) context)) {
                    callback.onError(clientId, -10008, StringDecoder.decode(""));
                }
            }
            return;
        }
        // The loopers are compared directly, so a call from any other thread is refused with
        // -10007 instead of being moved to the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (null != callback) {
                if (!(context instanceof Activity) || ActivityUtils.isAlive((Activity) context)) {
                    callback.onError(clientId, -10007, StringDecoder.decode(""));
                }
            }
            return;
        }
        // The application context is passed to ensureInitialized, so a config fetch started here
        // does not hold on to the caller's activity.
        ensureInitialized(context.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                ReadyNotifier.notifyReady();
                if (null != onReady) {
                    onReady.run();
                }
            }

            @Override
            public void onFailure() {
                Logger.error(getLogTag(), StringDecoder.decode(""));
                if (null != onFailed) {
                    onFailed.run();
                }
                if (null != callback) {
                    if (!(context instanceof Activity) || ActivityUtils.isAlive((Activity) context)) {
                        callback.onError(clientId, -10000, StringDecoder.decode(""));
                    }
                }
            }
        });
    }

    /**
     * Fails with -10011 when no rule exists for the placement, with -10012 when the rule is for
     * another ad type, and with -10013 when no rule matches a started adapter.
     */
    public final AdConfig.VendorConfig resolveAd(Context context, String adType, String placementId) throws AdException {
        AdConfig.UnitConfig placement = ConfigManager.getInstance().getRuleByKey(placementId);
        if (null == placement) {
            Logger.error(LOG_TAG, StringDecoder.decode(""));
            throw new AdException(-10011, StringDecoder.decode(""));
        }
        if (!adType.equals(placement.getType())) {
            Logger.error(LOG_TAG, StringDecoder.decode(""));
            throw new AdException(-10012, StringDecoder.decode(""));
        }
        // Only vendors in adapters are eligible, which is why callers can look up the adapter by
        // the chosen vendor key.
        AdConfig.VendorConfig vendor = ConfigManager.getInstance().selectRule(context, placementId, adapters.keySet());
        if (null == vendor) {
            Logger.error(LOG_TAG, StringDecoder.decode(""));
            throw new AdException(-10013, StringDecoder.decode(""));
        }
        Logger.debug(LOG_TAG, StringDecoder.decode("") + vendor.getVendor() + "" + vendor.getUnitId());
        return vendor;
    }

    /**
     * The cooldown is always marked with the error code as given. For the wrapping vendor with
     * code 6000 it is marked a second time with the inner code. Example: a message ending in the
     * full-width colon followed by 40020 also marks 40020.
     */
    public final void reportAdError(String adType, String placementId, AdConfig.VendorConfig vendor, String clientId, int code, String message) {
        ConfigManager.getInstance().markCooldown(adType, placementId, vendor, clientId, code, message);
        // This vendor wraps the real error code after a full-width colon in the message
        if (vendor.getVendor().startsWith(Vendors.WRAPPED_ERROR_PREFIX) && 6000 == code) {
            // Without the colon, only the first cooldown is marked.
            int indexOf = message.indexOf(65306);
            if (indexOf >= 0) {
                // Moves past the colon so only the text after it is parsed. A tail that is not a
                // number throws and is ignored.
                indexOf++;
                try {
                    int parseInt = Integer.parseInt(message.substring(indexOf));
                    ConfigManager.getInstance().markCooldown(adType, placementId, vendor, clientId, parseInt, message);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Works only once every slot holds an ad or an AdException. The ad with the highest eCPM wins,
     * using getDefaultEcpm when the bid is 0 or less. Example: slots [ad bidding 300, error, ad
     * with bid 0 and default 200] give winner 0 with maxEcpm 300. Slot 0 gets a win notice and is
     * shown, and slot 2 gets no loss notice.
     */
    public final void pickBestReward(Activity activity, Object[] result, String[] key, int[] winID, RewardListener listener) {
        boolean ready = true;
        for (Object o : result) {
            // A null slot is still waiting for its answer, so this call ends without choosing.
            if (null == o) {
                ready = false;
                break;
            }
        }
        if (!ready) {
            return;
        }
        // The highest bid among the loaded ads is shown, the others are told they lost
        int maxEcpm = -1;
        for (int i = 0; i < result.length; i++) {
            Object object = result[i];
            int ecpm;
            if (!(object instanceof AdAdapter.RewardShowable)) {
                continue;
            }
            AdAdapter.RewardShowable rewarded = (AdAdapter.RewardShowable) object;
            // Ads without a real bid compete with their default eCPM, but later they get neither a
            // win nor a loss notice.
            if (rewarded.getECPM() > 0) {
                ecpm = rewarded.getECPM();
            } else {
                ecpm = rewarded.getDefaultEcpm();
            }
            // Strict greater-than means a tie goes to the lower index, so a vendor slot beats the
            // main request in the last slot.
            if (ecpm > maxEcpm) {
                winID[0] = i;
                maxEcpm = ecpm;
            }
        }
        // The winner is always shown, even without a real bid. Only ads whose own eCPM is above 0
        // receive win or loss notices, each carrying maxEcpm.
        if (winID[0] >= 0) {
            for (int i = 0; i < result.length; i++) {
                Object object = result[i];
                if (!(object instanceof AdAdapter.RewardShowable)) {
                    continue;
                }
                AdAdapter.RewardShowable rewarded = (AdAdapter.RewardShowable) object;
                if (winID[0] == i) {
                    if (rewarded.getECPM() > 0) {
                        rewarded.sendWinNotification(maxEcpm);
                    }
                    rewarded.show(activity);
                } else {
                    if (rewarded.getECPM() > 0) {
                        rewarded.sendLossNotification(maxEcpm, 1, "");
                    }
                }
            }
        }
        if (null != listener) {
            if (winID[0] >= 0) {
                listener.onAdLoad(key[winID[0]]);
            } else {
                // When no slot holds an ad, the shown reward paths leave an AdException in every
                // slot. The last slot, the main request, supplies the error that is reported.
                AdException e = (AdException) result[result.length - 1];
                listener.onError(key[result.length - 1], e.getCode(), e.getMessage());
            }
        }
    }

    /**
     * Same auction as pickBestReward, over ShowCallback results, with the winner shown inside the
     * given container.
     */
    public final void pickBestSplash(Activity activity, ViewGroup container, Object[] result, String[] key, int[] winID, SplashListener listener) {
        boolean ready = true;
        for (Object o : result) {
            if (null == o) {
                ready = false;
                break;
            }
        }
        if (!ready) {
            return;
        }
        // The highest bid among the loaded ads is shown, the others are told they lost
        int maxEcpm = -1;
        for (int i = 0; i < result.length; i++) {
            Object object = result[i];
            int ecpm;
            if (object instanceof AdAdapter.ShowCallback) {
                AdAdapter.ShowCallback showable = (AdAdapter.ShowCallback) object;
                if (showable.getECPM() > 0) {
                    ecpm = showable.getECPM();
                } else {
                    ecpm = showable.getDefaultEcpm();
                }
                if (ecpm > maxEcpm) {
                    winID[0] = i;
                    maxEcpm = ecpm;
                }
            }
        }
        if (winID[0] >= 0) {
            for (int i = 0; i < result.length; i++) {
                Object object = result[i];
                if (!(object instanceof AdAdapter.ShowCallback)) {
                    continue;
                }
                AdAdapter.ShowCallback showable = (AdAdapter.ShowCallback) object;
                if (winID[0] == i) {
                    if (showable.getECPM() > 0) {
                        showable.sendWinNotification(maxEcpm);
                    }
                    showable.show(activity, container);
                } else {
                    if (showable.getECPM() > 0) {
                        showable.sendLossNotification(maxEcpm, 1, "");
                    }
                }
            }
        }
        if (null != listener) {
            if (winID[0] >= 0) {
                listener.onAdLoad(key[winID[0]]);
            } else {
                AdException e = (AdException) result[result.length - 1];
                listener.onError(key[result.length - 1], e.getCode(), e.getMessage());
            }
        }
    }

    /**
     * timeoutAt is an absolute deadline. The remaining milliseconds go to the adapter, and the
     * timeout task fires 200 ms after that. Example: a deadline 3000 ms away gives the adapter
     * 3000 and runs the task after 3200.
     */
    public final void requestFeedAd(final Activity activity, final String clientId, final String placementId, final ViewGroup container, final View skipContainer, final long timeoutAt, final FeedListener listener, final int checkAdRefresh, final long refreshAt) {
        final AdConfig.VendorConfig vendor;
        try {
            vendor = resolveAd(activity, AdType.FEED, placementId);
        } catch (AdException e) {
            if (null != listener) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(clientId, e.getCode(), e.getMessage());
                }
            }
            return;
        }

        final boolean[] fired = {false};
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                Logger.debug(getLogTag(), StringDecoder.decode("") + vendor.getVendor() + "");
                fired[0] = true;
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onError(clientId, -10005, StringDecoder.decode(""));
                    }
                }
            }
        };
        // A deadline already passed gives a zero or negative timeout, so the task is posted to run
        // at once or after 200 ms at most.
        int timeout = (int) (timeoutAt - System.currentTimeMillis());
        mainHandler.postDelayed(timeoutTask, timeout + 200L);
        boolean[] pending = {true};
        AdAdapter adapter = adapters.get(vendor.getVendor());
        assert (null != adapter);
        adapter.loadFeedAd(activity, vendor, false, container, skipContainer, timeout,
                new FeedAdEventListener(this, vendor, pending, clientId, placementId, fired, timeoutTask, listener, activity, checkAdRefresh, refreshAt, container, skipContainer, timeoutAt));
    }

    /**
     * The vendor comes from the caller, so no resolve step runs and no resolve error can occur
     * here.
     */
    public final void requestFeedAdWithVendor(final AdConfig.VendorConfig vendor, final Activity activity, final String clientId, final String placementId, final ViewGroup container, final View skipContainer, final long timeoutAt, final FeedListener listener) {
        final boolean[] fired = {false};
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                Logger.debug(getLogTag(), StringDecoder.decode("") + vendor.getVendor() + "");
                fired[0] = true;
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onError(clientId, -10005, StringDecoder.decode(""));
                    }
                }
            }
        };
        int timeout = (int) (timeoutAt - System.currentTimeMillis());
        mainHandler.postDelayed(timeoutTask, timeout + 200L);
        AdAdapter adapter = adapters.get(vendor.getVendor());
        assert (null != adapter);
        adapter.loadFeedAd(activity, vendor, true, container, skipContainer, timeout,
                new FeedTimeoutListener(this, vendor, clientId, placementId, fired, timeoutTask, listener, activity));
    }

    /**
     * The timeout here comes from the config's getLoadRvTimeout, not from timeoutAt.
     * RetryAdEventListener receives timeoutAt and maxRetry along with the shared pending and fired
     * flags.
     */
    public final void requestRewardAd(final Activity activity, final String clientId, final String placementId, final String tag, final RequestListener listener, int maxRetry, final long timeoutAt) {
        final AdConfig.VendorConfig vendor;
        try {
            vendor = resolveAd(activity, AdType.REWARD, placementId);
        } catch (AdException e) {
            if (null != listener) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(clientId, e.getCode(), e.getMessage());
                }
            }
            // requesting is cleared on a resolve failure, so the next reward request is not
            // blocked for 60 s.
            requesting = false;
            return;
        }

        final boolean[] fired = {false};
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                Logger.debug(getLogTag(), StringDecoder.decode("") + vendor.getVendor() + "" + clientId);
                // fired marks the request as timed out, and the same array was handed to the
                // adapter's loadRewardAd. The timeout also clears requesting and both marks a
                // cooldown and reports an event with -10006.
                fired[0] = true;
                requesting = false;
                String errorMessage = StringDecoder.decode("");
                reportAdError(AdType.REWARD, placementId, vendor, clientId, -10006, errorMessage);
                EventReporter.getInstance().reportEvent(clientId, AdType.REWARD, placementId, vendor.getVendor(), vendor.getUnitId(), 4, -10006, errorMessage);
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onError(clientId, -10006, errorMessage);
                    }
                }
            }
        };
        AdConfig adConfig = ConfigManager.getInstance().getConfig();
        // The timeout task is armed before the adapter is called, so a load that never answers
        // still ends in -10006.
        mainHandler.postDelayed(timeoutTask, adConfig.getLoadRvTimeout());
        boolean[] pending = {true};
        AdAdapter adapter = adapters.get(vendor.getVendor());
        assert (null != adapter);
        adapter.loadRewardAd(activity, vendor, false, fired, clientId, this.config.getUserId(),
                new RetryAdEventListener(this, vendor, clientId, pending, timeoutTask, placementId, listener, activity, tag, maxRetry, timeoutAt));
    }

    /**
     * Throttled twice: any call within 5000 ms of the last accepted one gets -10003 and a toast. A
     * call while another is in flight gets -10004 until 60000 ms have passed. Example: accepted at
     * 0, a call at 3000 gets -10003, and a call at 7000 while still requesting gets -10004.
     */
    public final void requestRewardVideo(final Activity activity, final String clientId, final String placementId, boolean listenAppCycle, final String tag, final RewardListener listener) {
        long now = System.currentTimeMillis();
        long past = now - lastRequestTime;
        // The toast is shown only when a listener exists, the same as the error.
        if (past < 5000L) {
            if (null != listener) {
                listener.onError(clientId, -10003, StringDecoder.decode(""));
                Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            }
            return;
        }
        // A request still marked in flight after 60 s counts as stale, and a new one is accepted
        // over it.
        if (requesting) {
            if (past < 60000L) {
                if (null != listener) {
                    listener.onError(clientId, -10004, StringDecoder.decode(""));
                }
                return;
            }
        }
        // Only accepted requests move lastRequestTime, so rejected calls do not extend the 5000 ms
        // window.
        lastRequestTime = now;
        requesting = true;
        // Extra vendor rules that have started adapters. With none, a single request runs and its
        // ad is shown as soon as it is ready.
        List<AdConfig.VendorConfig> list = ConfigManager.getInstance().filterRulesFromMap(placementId, adapters.keySet());
        if (null == list || list.isEmpty()) {
            // 8 retries are allowed within a deadline 2000 ms from now.
            requestRewardAd(activity, clientId, placementId, tag, new RequestListener() {
                @Override
                public void onAdReady(String k, AdAdapter.RewardShowable showable) {
                    // The ad is shown before onAdLoad, which keeps the ordering that
                    // pickBestReward also follows.
                    showable.show(activity);
                    if (null != listener) {
                        listener.onAdLoad(k);
                    }
                }

                @Override
                public void onAdClick(String k) {
                    if (null != listener) {
                        listener.onAdClick(k);
                    }
                }

                @Override
                public void onAdClose(String k) {
                    if (null != listener) {
                        listener.onAdClose(k);
                    }
                }

                @Override
                public void onAdShow(String k) {
                    if (null != listener) {
                        listener.onAdShow(k);
                    }
                }

                @Override
                public void onError(String k, int code, String message) {
                    if (null != listener) {
                        listener.onError(k, code, message);
                    }
                }

                @Override
                public void onVideoCached(String k) {
                    if (null != listener) {
                        listener.onVideoCached(k);
                    }
                }

                @Override
                public void onVideoComplete(String k) {
                    if (null != listener) {
                        listener.onVideoComplete(k);
                    }
                }

                @Override
                public void onRewardEarned(String k, String extra) {
                    if (null != listener) {
                        listener.onReward(k);
                    }
                }

            }, 8, now + 2000L);
        } else {
            // One extra slot at the end holds the main request; all slots bid against each other
            final Object[] result = new Object[list.size() + 1];
            // Example: two extra rules give arrays of length 3, with vendor slots 0 and 1 and the
            // main request in slot 2.
            final String[] key = new String[list.size() + 1];
            // winID starts at -1, so no slot forwards show, click or reward events until the
            // auction picks one.
            final int[] winID = {-1};
            // The main request gets the last index, list.size(), so pickBestReward reads its error
            // when nothing loads.
            requestRewardAd(activity, clientId, placementId, tag, new RewardRequestListener(list.size(), result, key, winID, activity, listener), 8, now + 2000L);
            for (int i = 0; i < list.size(); i++) {
                final int index = i;
                // Each vendor slot gets its own client id and a listener that behaves like
                // RewardRequestListener for index i.
                loadRewardSlot(list.get(i), activity, IdGenerator.generate(), placementId, tag, new RequestListener() {
                    @Override
                    public void onAdReady(String k, AdAdapter.RewardShowable showable) {
                        result[index] = showable;
                        key[index] = k;
                        pickBestReward(activity, result, key, winID, listener);
                    }

                    @Override
                    public void onAdClick(String k) {
                        if (winID[0] == index) {
                            if (null != listener) {
                                listener.onAdClick(k);
                            }
                        }
                    }

                    @Override
                    public void onAdClose(String k) {
                        if (winID[0] == index) {
                            if (null != listener) {
                                listener.onAdClose(k);
                            }
                        }
                    }

                    @Override
                    public void onAdShow(String k) {
                        if (winID[0] == index) {
                            if (null != listener) {
                                listener.onAdShow(k);
                            }
                        }
                    }

                    @Override
                    public void onError(String k, int code, String message) {
                        if (null == result[index]) {
                            result[index] = new AdException(code, message);
                            key[index] = k;
                            pickBestReward(activity, result, key, winID, listener);
                        } else {
                            if (winID[0] == index) {
                                if (null != listener) {
                                    listener.onError(k, code, message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onVideoCached(String k) {
                        if (winID[0] == index) {
                            if (null != listener) {
                                listener.onVideoCached(k);
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete(String k) {
                        if (winID[0] == index) {
                            if (null != listener) {
                                listener.onVideoComplete(k);
                            }
                        }
                    }

                    @Override
                    public void onRewardEarned(String k, String extra) {
                        if (winID[0] == index) {
                            if (null != listener) {
                                listener.onReward(k);
                            }
                        }
                    }

                });
            }
        }
    }

    /**
     * Loads one extra vendor directly, without resolveAd. Its timeout clears requesting and
     * reports an event with -10006, but unlike requestRewardAd it marks no cooldown.
     */
    public final void loadRewardSlot(final AdConfig.VendorConfig vendor, final Activity activity, final String clientId, final String placementId, String tag, final RequestListener listener) {
        AdAdapter adapter = adapters.get(vendor.getVendor());
        assert (null != adapter);
        final boolean[] fired = {false};
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                Logger.debug(getLogTag(), StringDecoder.decode("") + vendor.getVendor() + "" + clientId);
                fired[0] = true;
                requesting = false;
                String errorMessage = StringDecoder.decode("");
                EventReporter.getInstance().reportEvent(clientId, AdType.REWARD, placementId, vendor.getVendor(), vendor.getUnitId(), 4, -10006, errorMessage);
                if (null != listener) {
                    if (ActivityUtils.isAlive(activity)) {
                        listener.onError(clientId, -10006, errorMessage);
                    }
                }
            }
        };
        AdConfig adConfig = ConfigManager.getInstance().getConfig();
        mainHandler.postDelayed(timeoutTask, adConfig.getLoadRvTimeout());
        adapter.loadRewardAd(activity, vendor, true, fired, clientId, this.config.getUserId(),
                new AdEventListener(this, vendor, clientId, timeoutTask, placementId, listener, activity, tag));
    }

    public final void requestViewAd(final Activity activity, final String clientId, final String placementId, final ViewAdListener listener) {
        AdConfig.VendorConfig vendor;
        try {
            vendor = resolveAd(activity, AdType.VIEW, placementId);
        } catch (AdException e) {
            if (null != listener) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(clientId, e.getCode(), e.getMessage());
                }
            }
            return;
        }

        AdAdapter adapter = adapters.get(vendor.getVendor());
        assert (null != adapter);
        // AdRequestCallback gets the ids, the vendor and the activity, so it can report events and
        // check that the activity is alive.
        adapter.loadViewAd(activity, vendor, new AdRequestCallback(this, clientId, placementId, vendor, activity, listener));
    }

    /**
     * Same shape as requestViewAd: resolve with the interstitial type, report any resolve error,
     * then let InterstitialAdCallback forward the vendor's events.
     */
    public final void requestInterstitial(Activity activity, String clientId, String placementId, float ecpm, InterstitialListener listener) {
        AdConfig.VendorConfig vendor;
        try {
            vendor = resolveAd(activity, AdType.INTERSTITIAL, placementId);
        } catch (AdException e) {
            if (null != listener) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(clientId, e.getCode(), e.getMessage());
                }
            }
            return;
        }
        AdAdapter adapter = adapters.get(vendor.getVendor());
        assert (null != adapter);
        adapter.loadInterstitial(activity, vendor, ecpm, new InterstitialAdCallback(this, clientId, placementId, vendor, listener, activity));
    }

    /**
     * Like the other single requests: a resolve failure is reported once, then the adapter loads
     * into the container at the given size with DrawAdCallback.
     */
    public final void requestDrawAd(final Activity activity, final String clientId, final String placementId, final ViewGroup container, final float width, final float height, final DrawAdListener listener) {
        AdConfig.VendorConfig vendor;
        try {
            vendor = resolveAd(activity, AdType.DRAW, placementId);
        } catch (AdException e) {
            if (null != listener) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(clientId, e.getCode(), e.getMessage());
                }
            }
            return;
        }
        AdAdapter adapter = adapters.get(vendor.getVendor());
        assert (null != adapter);
        adapter.loadDrawAd(activity, vendor, container, width, height, new DrawAdCallback(this, clientId, placementId, vendor, activity, listener));
    }

    /**
     * resolveAd runs count times, and each call may pick a different vendor. Equal picks are
     * grouped, so each adapter is asked once for its share. Example: count 3 picking A, B, A gives
     * map {A:2, B:1} and list [A, B, A].
     */
    public final void requestAdBatch(final Activity activity, final String placementId, final float width, final int count, @NonNull final NativeAdBatchListener listener) {
        final Map<Pair<String, AdConfig.VendorConfig>, Integer> map = new HashMap<>();
        final List<Pair<String, AdConfig.VendorConfig>> list = new ArrayList<>();
        // Pair equality compares both the key and the VendorConfig, so grouping depends on how
        // VendorConfig defines equals.
        for (int i = 0; i < count; i++) {
            AdConfig.VendorConfig vendor;
            try {
                vendor = resolveAd(activity, AdType.NATIVE, placementId);
            } catch (AdException e) {
                // One resolve failure ends the whole batch before any load, and the picks made so
                // far are dropped.
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(null, e.getCode(), e.getMessage());
                }
                return;
            }
            // The vendor key is the first element of the pair, and that key is what the adapters
            // map is looked up by.
            final Pair<String, AdConfig.VendorConfig> key = Pair.create(vendor.getVendor(), vendor);
            list.add(key);
            Integer slotCount = map.get(key);
            if (null != slotCount) {
                slotCount += 1;
            } else {
                slotCount = 1;
            }
            map.put(key, slotCount);
        }
        final Map<Pair<String, AdConfig.VendorConfig>, List<AdItem>> result = new HashMap<>(map.size());
        for (Map.Entry<Pair<String, AdConfig.VendorConfig>, Integer> entry : map.entrySet()) {
            final Pair<String, AdConfig.VendorConfig> key = entry.getKey();
            int slotCount = entry.getValue();
            AdAdapter adapter = adapters.get(key.first);
            assert (null != adapter);
            adapter.loadNativeExpressAds(activity, key.second, width, slotCount, new AdAdapter.NativeExpressAdListener() {
                @Override
                public void onAdLoad(List<AdItem> items) {
                    Logger.debug(getLogTag(), StringDecoder.decode("") + key.first + " " + items.size());
                    EventReporter.getInstance().reportEvent(null, AdType.NATIVE, placementId, key.first, key.second.getUnitId(), 6, 0, null);
                    result.put(key, items);
                    // Delivery waits until every group has answered, with items or with a
                    // group-level error. The size of result counts the groups that have answered.
                    if (result.size() == map.size()) {
                        // Example: A returns [a1, a2] and B returns [b1], so the list [A, B, A]
                        // merges to [a1, b1, a2].
                        final List<AdItem> ordered = mergeAdLists(list, result);
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onAdLoad(ordered);
                                }
                            });
                        } else {
                            // When the activity is gone, the loaded items are destroyed instead of
                            // being delivered.
                            for (AdItem a : ordered) {
                                a.destroy();
                            }
                        }
                    }
                }

                @Override
                public void onAdClick(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    EventReporter.getInstance().reportEvent(k, AdType.NATIVE, placementId, key.first, key.second.getUnitId(), 2, 0, null);
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClick(k);
                            }
                        });
                    }
                }

                @Override
                public void onAdClose(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClose(k);
                            }
                        });
                    }
                }

                @Override
                public void onAdShow(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    EventReporter.getInstance().reportEvent(k, AdType.NATIVE, placementId, key.first, key.second.getUnitId(), 1, 0, null);
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShow(k);
                            }
                        });
                    }
                }

                @Override
                public void onError(final String k, final int code, final String message) {
                    // The caller gets the sanitized message, while the cooldown and the event
                    // report receive the raw one.
                    final String message2 = sanitizeMessage(message);
                    Logger.debug(getLogTag(), StringDecoder.decode("") + key.first + StringDecoder.decode("") + code + StringDecoder.decode("") + message2);
                    reportAdError(AdType.NATIVE, placementId, key.second, k, code, message);
                    EventReporter.getInstance().reportEvent(k, AdType.NATIVE, placementId, key.first, key.second.getUnitId(), 4, code, message);
                    // An error with a null first argument counts as the whole group's answer,
                    // stored as null, so the batch can still complete. Other errors are forwarded
                    // on their own and don't affect completion.
                    if (null == k) {
                        result.put(key, null);
                        if (result.size() == map.size()) {
                            final List<AdItem> ordered = mergeAdLists(list, result);
                            if (ActivityUtils.isAlive(activity)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // When every group failed, the merged list is empty and
                                        // the caller gets the last error's code instead of an
                                        // empty load.
                                        if (!ordered.isEmpty()) {
                                            listener.onAdLoad(ordered);
                                        } else {
                                            listener.onError(null, code, message2);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(k, code, message2);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Same grouping, completion count and merge as requestAdBatch, with video items. The extra
     * video events are reposted to the UI thread, and only completion is reported, with kind 5.
     */
    public final void requestVideoAdBatch(final Activity activity, final String placementId, final int count, final BatchAdListener listener) {
        final Map<Pair<String, AdConfig.VendorConfig>, Integer> map = new HashMap<>();
        final List<Pair<String, AdConfig.VendorConfig>> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AdConfig.VendorConfig vendor;
            try {
                vendor = resolveAd(activity, AdType.VIDEO, placementId);
            } catch (AdException e) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(null, e.getCode(), e.getMessage());
                }
                return;
            }
            final Pair<String, AdConfig.VendorConfig> key = Pair.create(vendor.getVendor(), vendor);
            list.add(key);
            Integer slotCount = map.get(key);
            if (null != slotCount) {
                slotCount += 1;
            } else {
                slotCount = 1;
            }
            map.put(key, slotCount);
        }
        final Map<Pair<String, AdConfig.VendorConfig>, List<AdContent>> result = new HashMap<>(map.size());
        for (Map.Entry<Pair<String, AdConfig.VendorConfig>, Integer> entry : map.entrySet()) {
            final Pair<String, AdConfig.VendorConfig> key = entry.getKey();
            int slotCount = entry.getValue();
            AdAdapter adapter = adapters.get(key.first);
            assert (null != adapter);
            // The adapter is asked once per group, for that group's slot count.
            adapter.loadVideoAds(activity, key.second, slotCount, new AdAdapter.ObjectErrorCallback() {

                @Override
                public void onAdLoad(List<AdContent> items) {
                    Logger.debug(getLogTag(), StringDecoder.decode("") + key.first + " " + items.size());
                    EventReporter.getInstance().reportEvent(null, AdType.VIDEO, placementId, key.first, key.second.getUnitId(), 6, 0, null);
                    result.put(key, items);
                    if (result.size() == map.size()) {
                        final List<AdContent> ordered = mergeAdLists(list, result);
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onAdLoad(ordered);
                                }
                            });
                        } else {
                            for (AdContent a : ordered) {
                                a.destroy();
                            }
                        }
                    }
                }

                @Override
                public void onError(final String k, final int code, final String message) {
                    final String message2 = sanitizeMessage(message);
                    Logger.debug(getLogTag(), StringDecoder.decode("") + key.first + StringDecoder.decode("") + code + StringDecoder.decode("") + message2);
                    reportAdError(AdType.VIDEO, placementId, key.second, k, code, message);
                    EventReporter.getInstance().reportEvent(k, AdType.VIDEO, placementId, key.first, key.second.getUnitId(), 4, code, message);
                    if (null == k) {
                        result.put(key, null);
                        if (result.size() == map.size()) {
                            final List<AdContent> ordered = mergeAdLists(list, result);
                            if (ActivityUtils.isAlive(activity)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!ordered.isEmpty()) {
                                            listener.onAdLoad(ordered);
                                        } else {
                                            listener.onError(null, code, message2);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(k, code, message2);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onAdShow(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    EventReporter.getInstance().reportEvent(k, AdType.VIDEO, placementId, key.first, key.second.getUnitId(), 1, 0, null);
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShow(k);
                            }
                        });
                    }
                }

                @Override
                public void onAdClick(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    EventReporter.getInstance().reportEvent(k, AdType.VIDEO, placementId, key.first, key.second.getUnitId(), 2, 0, null);
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClick(k);
                            }
                        });
                    }
                }

                @Override
                public void onVideoComplete(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    EventReporter.getInstance().reportEvent(k, AdType.VIDEO, placementId, key.first, key.second.getUnitId(), 5, 0, null);
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoComplete(k);
                            }
                        });
                    }
                }

                @Override
                public void onVideoPause(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoPause(k);
                            }
                        });
                    }
                }

                @Override
                public void onVideoResume(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoResume(k);
                            }
                        });
                    }
                }

                @Override
                public void onVideoStart(final String k) {
                    Logger.debug(getLogTag(), StringDecoder.decode(""));
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoStart(k);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Rebuilds one list in request order by taking the next item of each requested pair. A group
     * that failed or returned fewer items leaves gaps that are skipped, so the result may be
     * shorter than the request.
     */
    public final <T> List<T> mergeAdLists(List<Pair<String, AdConfig.VendorConfig>> key, Map<Pair<String, AdConfig.VendorConfig>, List<T>> source) {
        // Takes one loaded ad per requested slot, in request order
        List<T> target = new ArrayList<>(key.size());
        // Duplicate pairs in the request list take consecutive items from the same group list.
        for (Pair<String, AdConfig.VendorConfig> p : key) {
            List<T> list = source.get(p);
            if (null == list || list.isEmpty()) {
                continue;
            }
            // remove(0) uses up the item, so a pair that appears twice gets two different items.
            target.add(list.remove(0));
        }
        // The source map is cleared after merging, so a late call sees an empty map and cannot
        // hand out the same items again.
        source.clear();
        return target;
    }

    // Reached from the listeners and tasks of this package, which hold the instance.
    static void setRequesting(AdManager manager, boolean requesting) {
        manager.requesting = requesting;
    }

    /**
     * The handler is null until initialize has run.
     */
    static Handler getMainHandler(AdManager manager) {
        return manager.mainHandler;
    }

    static Set<Activity> getActivitiesToClose(AdManager manager) {
        return manager.activitiesToClose;
    }

    static SdkConfig peekConfig(AdManager manager) {
        return manager.config;
    }

    static void setLastRequestTime(AdManager manager, long time) {
        manager.lastRequestTime = time;
    }

    static Map<String, AdAdapter> getAdapters(AdManager manager) {
        return manager.adapters;
    }

    static String dispatchSanitizeMessage(AdManager manager, String message) {
        return manager.sanitizeMessage(message);
    }

    static void dispatchReportAdError(AdManager manager, String adType, String placementId, AdConfig.VendorConfig vendor, String clientId, int code, String message) {
        manager.reportAdError(adType, placementId, vendor, clientId, code, message);
    }

    static void dispatchRequestRewardAd(AdManager manager, Activity activity, String clientId, String placementId, String tag, RequestListener listener, int maxRetry, long timeoutAt) {
        manager.requestRewardAd(activity, clientId, placementId, tag, listener, maxRetry, timeoutAt);
    }

    static void dispatchRequestFeedAd(AdManager manager, Activity activity, String clientId, String placementId, ViewGroup container, View skipContainer, long timeoutAt, FeedListener listener, int checkAdRefresh, long refreshAt) {
        manager.requestFeedAd(activity, clientId, placementId, container, skipContainer, timeoutAt, listener, checkAdRefresh, refreshAt);
    }

    static void dispatchRequestFeedAdWithTimeout(AdManager manager, AdConfig.VendorConfig vendor, Activity activity, String clientId, String placementId, ViewGroup container, View skipContainer, long timeoutAt, FeedListener listener) {
        manager.requestFeedAdWithVendor(vendor, activity, clientId, placementId, container, skipContainer, timeoutAt, listener);
    }

    static void dispatchPickBestSplash(AdManager manager, Activity activity, ViewGroup container, Object[] result, String[] key, int[] winID, SplashListener listener) {
        manager.pickBestSplash(activity, container, result, key, winID, listener);
    }
}
