/*
 * Connects the Ks ad SDK to the AdAdapter interface. It initializes the SDK from app credentials,
 * turns each load request into a KsScene built from the vendor's numeric unit id, and passes the
 * SDK's load, interaction and bidding callbacks on to the caller's callback types. Most load paths
 * first call reinitIfConfigChanged, and SDK load errors go through reinitOnErrorCode; both reuse
 * the credentials and debug flag that init stores. Content-page fragments attach a
 * PageLoadListener that inserts ads from AdManager into the page. Local failures use negative
 * codes, such as -50000 for a unit id that is not a number and -50001 for an empty result or an
 * unsupported format.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.api.model.KsExtraRewardType;

import app.model.AdConfig;

import com.mob.adsdk.AdManager;

import util.ActivityUtils;
import util.IdGenerator;
import util.ReflectUtils;
import util.SdkHelper;
import util.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class KsAdAdapter implements AdAdapter {

    /**
     * Created in init and used only by loadDrawAd and loadFullScreenVideoAd to post their errors,
     * so init must run before either of them.
     */
    public Handler handler;
    /**
     * The app id given to init. reinitIfConfigChanged compares the stored app id from SdkHelper
     * against it.
     */
    public String appId;
    /**
     * The credentials from init, kept so the SDK can be initialized again. reinitOnErrorCode skips
     * re-initialization while this is null.
     */
    public AdConfig.AppCredentials config;
    /**
     * The debug flag from init, reused on every later re-initialization.
     */
    public boolean debug;

    @Override
    public void init(Context context, AdConfig.AppCredentials credentials, InitConfig initConfig, InitCallback callback) {
        appId = credentials.getAppId();
        // Handler() binds to the Looper of the calling thread, so init has to run on a thread that
        // has one.
        handler = new Handler();
        config = credentials;
        debug = initConfig.isDebug();
        boolean success = initSdkOptional(context, credentials, debug, false);
        if (success) {
            callback.onSuccess();
        } else {
            callback.onFailure(null);
        }
    }

    /**
     * The re-initialization path, used after a config change or a listed error code. It runs
     * SdkHelper.prepare before initializing the SDK.
     */
    public final boolean initSdk(Context context, AdConfig.AppCredentials credentials, boolean isDebug) {
        return initSdkOptional(context, credentials, isDebug, true);
    }

    public final boolean initSdkOptional(Context context, AdConfig.AppCredentials credentials, boolean isDebug, boolean prepareFirst) {
        if (prepareFirst) {
            SdkHelper.prepare();
        }
        // Any Throwable from building the config or from KsAdSDK.init, including Errors, is turned
        // into false, so callers only ever see the boolean.
        try {
            return KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(credentials.getAppId())
                    .appKey(credentials.getAppKey())
                    .appWebKey(credentials.getAppWebKey())
                    .showNotification(true)
                    .debug(isDebug)
                    .build()
            );
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Re-initializes only when the stored app id is non-empty and differs from appId. A null,
     * empty or equal stored id leaves the SDK untouched.
     */
    public final void reinitIfConfigChanged(Context context) {
        String storedAppId = SdkHelper.getStoredAppId();
        if (!TextUtils.isEmpty(storedAppId) && !storedAppId.equals(appId)) {
            initSdk(context, config, debug);
        }
    }

    /**
     * Does nothing when init never stored credentials. It hands the application context, not the
     * activity, to the SDK init.
     */
    public final void reinitOnErrorCode(Context context,int code){
        // 遇到这两个错误码时重新初始化SDK
        if (code == 310004 || code == 330004) {
            if (config != null) {
                initSdk(context.getApplicationContext(), config, debug);
            }
        }
    }

    @Override
    public void loadFeedAd(Activity activity, AdConfig.VendorConfig vendor, boolean hasTimeLimit, ViewGroup container, View loadingView, int showPlayTime, SplashAdListener2 callback) {
        reinitIfConfigChanged(activity);
        long longId;
        // The unit id must parse as a long. Otherwise the method reports -50000 at once and sends
        // no SDK request.
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            callback.onError(-50000,StringUtils.getText(""));
            return;
        }
        KsScene scene = new KsScene.Builder(longId).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                // The error is reported to the caller first. The re-initialization attempt follows
                // on the same thread.
                callback.onError(errorCode,message);
                reinitOnErrorCode(activity,errorCode);
            }

            @Override
            public void onRequestResult(int adNumber) {
                // do nothing
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                // A successful load with a null ad is reported as -50005, so the caller always
                // receives either an error or onAdLoaded.
                if (splashScreenAd == null) {
                    callback.onError(-50005,StringUtils.getText(""));
                    return;
                }
                // The splash view and its interaction listener are created here at load time. The
                // view is attached to a container only when the caller invokes show. Both the
                // normal end and a skip are reported as onAdDismiss, so the caller cannot tell
                // them apart.
                View splashView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        callback.onAdClick();
                    }

                    @Override
                    public void onAdShowStart() {
                        callback.onAdShow();
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        callback.onError(code,extra);
                    }

                    @Override
                    public void onAdShowEnd() {
                        callback.onAdDismiss();
                    }

                    @Override
                    public void onSkippedAd() {
                        callback.onAdDismiss();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });

                // For bidding, getDefaultEcpm returns the vendor's configured floor and getECPM
                // returns the price the SDK reports for this ad.
                callback.onAdLoaded(new ShowCallback() {
                    @Override
                    public int getDefaultEcpm() {
                        return vendor.getFloor();
                    }

                    @Override
                    public int getECPM() {
                        return splashScreenAd.getECPM();
                    }

                    @Override
                    public void sendLossNotification(int winEcpm,int adnCode, String reason) {
                        // winEcpm carries the winning price, and the adnCode is reduced by
                        // mapErrorCode to 2 or 0. The reason string is not passed on.
                        AdExposureFailedReason failedReason = new AdExposureFailedReason();
                        failedReason.winEcpm = winEcpm;
                        splashScreenAd.reportAdExposureFailed(mapErrorCode(adnCode), failedReason);
                    }

                    @Override
                    public void sendWinNotification(int price) {
                        // When this ad wins, the price is sent back to the SDK as its bid ECPM.
                        splashScreenAd.setBidEcpm(price);
                    }

                    @Override
                    public void show(Activity activity, ViewGroup container) {
                        // Hides the caller's loading view, if one was given, before the ad
                        // appears.
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        // The container here is show's own parameter, which shadows the one given
                        // to loadFeedAd. The splash view therefore goes into the container passed
                        // at show time, filling it fully after any earlier children are removed.
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        splashView.setLayoutParams(lp);
                        // 移除所有view
                        container.removeAllViews();
                        container.addView(splashView);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewardAd(Activity activity, AdConfig.VendorConfig vendor, boolean autoStart, boolean[] canceled, String userId, String serverData, RewardCallback callback) {
        // 横屏判定
        boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && vendor.isLandscape();
        reinitIfConfigChanged(activity);
        long kwAdSDKUnitId;
        try {
            // A unit id that does not parse as a long yields -50000 and no request.
            kwAdSDKUnitId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            callback.onError(-50000,StringUtils.getText(""));
            return;
        }
        // 激励视频业务场景
        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        rewardCallbackExtraData.put("", serverData);
        rewardCallbackExtraData.put("", userId);
        KsScene.Builder builder = new KsScene.Builder(kwAdSDKUnitId).rewardCallbackExtraData(rewardCallbackExtraData);
        if (isLandscape) {
            // 横屏激励视频
            builder.screenOrientation(2);
        }
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(errorCode, message);
                reinitOnErrorCode(activity,errorCode);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // do nothing
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // canceled is a one-element array the caller can set after the request starts. A
                // cancelled request returns with no callback at all, even if ads arrived.
                if(canceled[0]){
                    return;
                }
                // Only the first ad in the list is ever used. An empty or null list gives -50001.
                if (list == null || list.isEmpty()) {
                    callback.onError(-50001,StringUtils.getText(""));
                    return;
                }
                // If the activity is no longer alive, the method returns silently, so the caller
                // gets neither an error nor onAdLoaded.
                if (!ActivityUtils.isAlive(activity)) {
                    return;
                }
                // 监听回调
                list.get(0).setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onPageDismiss() {
                        callback.onAdClose();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        // The SDK's extra code is appended to the message text. The primary code
                        // becomes the reported error code.
                        callback.onError(code,StringUtils.getText("")+extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        callback.onVideoComplete();
                    }

                    @Override
                    public void onVideoSkipToEnd(long l) {

                    }

                    @Override
                    public void onVideoPlayStart() {
                        callback.onAdShow();
                    }

                    @Override
                    public void onRewardVerify() {
                        // 可以给用户发奖了
                        callback.onReward(null);
                    }

                    @Override
                    public void onRewardStepVerify(int i, int i1) {

                    }

                    @Override
                    public void onExtraRewardVerify(@KsExtraRewardType int i) {

                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClick();
                    }

                });
                // 展示广告
                callback.onAdLoaded(new RewardShowable() {
                    @Override
                    public int getDefaultEcpm() {
                        return vendor.getFloor();
                    }

                    @Override
                    public int getECPM() {
                        return list.get(0).getECPM();
                    }

                    @Override
                    public void sendLossNotification(int winEcpm, int adnCode, String reason) {
                        AdExposureFailedReason failedReason = new AdExposureFailedReason();
                        failedReason.winEcpm = winEcpm;
                        list.get(0).reportAdExposureFailed(mapErrorCode(adnCode), failedReason);
                    }

                    @Override
                    public void sendWinNotification(int price) {
                        list.get(0).setBidEcpm(price);
                    }

                    @Override
                    public void show(Activity activity) {
                        // A null config leaves playback settings to the SDK. A landscape config is
                        // built only when isLandscape was decided at load time.
                        KsVideoPlayConfig config = null;
                        if (isLandscape) {
                            config = new KsVideoPlayConfig.Builder()
                                    .showLandscape(true).build();
                        }
                        list.get(0).showRewardVideoAd(activity, config);
                    }
                });

                // onVideoCached follows onAdLoaded in the same SDK callback, right after it.
                callback.onVideoCached();
            }
        });
    }

    @Override
    public void loadDrawAd(Activity activity, AdConfig.VendorConfig vendor, ViewGroup container, float width, float height, BannerCallback callback) {
        // 不支持横幅广告, 直接回调onError
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-50001,StringUtils.getText(""));
            }
        });
    }

    @Override
    public boolean shouldInitFirst() {
        return false;
    }

    @Override
    public boolean needsUserConfig() {
        return false;
    }

    @Override
    public void loadNativeExpressAds(Activity activity, AdConfig.VendorConfig vendor, float width, int count, NativeExpressAdListener callback) {
        reinitIfConfigChanged(activity);
        long longId;
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            callback.onError(null,-50000,StringUtils.getText(""));
            return;
        }
        KsScene kwAdSDKScene = new KsScene.Builder(longId).adNum(count).build();
        KsAdSDK.getLoadManager().loadFeedAd(kwAdSDKScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(null,errorCode,message);
                reinitOnErrorCode(activity,errorCode);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // A null or empty SDK result is reported as -50001 with a null id.
                if (list == null || list.isEmpty()) {
                    callback.onError(null,-50001,StringUtils.getText(""));
                    return;
                }
                List<AdManager.AdItem> resultList = new ArrayList<>(list.size());
                for (KsFeedAd ks : list) {
                    // Ads that give no view are skipped. The result list can therefore be shorter
                    // than the SDK list, or even empty, and onAdLoad is still called with it.
                    View view = ks.getFeedView(activity);
                    if (view == null) {
                        continue;
                    }
                    // A generated id is captured by both the interaction listener and the AdItem,
                    // so the caller can match show, click and close events to the item it
                    // rendered.
                    String id = IdGenerator.generate();
                    ks.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        /**
                         * 广告曝光。
                         */
                        @Override
                        public void onAdShow() {
                            callback.onAdShow(id);
                        }

                        /**
                         * 广告点击。
                         */
                        @Override
                        public void onAdClicked() {
                            callback.onAdClick(id);
                        }

                        /**
                         * 关闭按钮被点击时回调。
                         */
                        @Override
                        public void onDislikeClicked() {
                            callback.onAdClose(id);
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
                    resultList.add(new AdManager.AdItem(){

                        @Override
                        public String getId() {
                            return id;
                        }

                        @Override
                        public void render(ViewGroup container) {
                            // An Android View can have only one parent, and addView throws if it
                            // already has one. The view is therefore detached from any previous
                            // container before it is moved.
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            // clear all views
                            container.removeAllViews();
                            // only add one view
                            container.addView(view);
                        }

                        // destroy does nothing, so the SDK ad is not released through this item.
                        @Override
                        public void destroy() {

                        }
                    });
                }

                callback.onAdLoad(resultList);
            }
        });
    }


    @Override
    public void loadInterstitial(Activity activity, AdConfig.VendorConfig vendor, float width, InterstitialCallback callback) {
        reinitIfConfigChanged(activity);
        long longId;
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            callback.onError(-50000,StringUtils.getText(""));
            return;
        }
        KsScene scene = new KsScene.Builder(longId).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(errorCode,message);
                reinitOnErrorCode(activity,errorCode);
            }

            @Override
            public void onRequestResult(int adNumber) {
                // do nothing
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // A null or empty list gives -50001. Otherwise only the first ad is shown.
                if (list == null || list.isEmpty()) {
                    callback.onError(-50001,StringUtils.getText(""));
                    return;
                }
                callback.onAdLoad();
                // 横屏判定
               boolean portraitScreen = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .videoSoundEnable(false)//播放时是否有声音
                        .showLandscape(portraitScreen)//是否横屏播放
                        .build();
                KsInterstitialAd ks = list.get(0);
                ks.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        callback.onAdClick();
                    }

                    @Override
                    public void onAdShow() {
                        callback.onAdShow();
                    }

                    // The close is reported only through onPageDismiss, not here, so the caller
                    // receives onAdClose once.
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onPageDismiss() {
                        callback.onAdClose();
                    }

                    @Override
                    public void onSkippedAd() {

                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        // The SDK's play error codes are dropped, and the caller always sees
                        // -50003.
                        callback.onError(-50003,StringUtils.getText(""));
                    }

                });
                ks.showInterstitialAd(activity, videoPlayConfig);
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, AdConfig.VendorConfig vendor, InterstitialCallback callback) {
        // Like loadDrawAd, this path only posts an asynchronous -50001 error through the handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-50001,StringUtils.getText(""));
            }
        });
    }


    @Override
    public void loadVideoAds(Activity activity, AdConfig.VendorConfig vendor, int count, ObjectErrorCallback callback) {
        reinitIfConfigChanged(activity);
        long longId;
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            callback.onError(null,-50000,StringUtils.getText(""));
            return;
        }
        KsScene kwAdSDKScene = new KsScene.Builder(longId).adNum(count).build();
        KsAdSDK.getLoadManager().loadDrawAd(kwAdSDKScene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(null,errorCode, message);
                reinitOnErrorCode(activity,errorCode);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> ksDraws) {
                // A null or empty result gives -50001 with a null id. Ads without a draw view are
                // skipped, as in loadNativeExpressAds.
                if (ksDraws == null || ksDraws.isEmpty()) {
                    callback.onError(null,-50001,StringUtils.getText(""));
                    return;
                }
                List<AdManager.AdContent> resultList = new ArrayList<>(ksDraws.size());
                for (KsDrawAd ks : ksDraws) {
                    View view = ks.getDrawView(activity);
                    if (view == null) {
                        continue;
                    }
                    String id = IdGenerator.generate();

                    ks.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        /**
                         * 广告曝光。
                         */
                        @Override
                        public void onAdShow() {
                            callback.onAdShow(id);
                        }

                        /**
                         * 广告点击。
                         */
                        @Override
                        public void onAdClicked() {
                            callback.onAdClick(id);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            callback.onVideoStart(id);
                        }

                        // This playback error has no codes, so it is reported as -50003 against
                        // the ad's id.
                        @Override
                        public void onVideoPlayError() {
                            callback.onError(id,-50003, StringUtils.getText(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            callback.onVideoPause(id);
                        }

                        @Override
                        public void onVideoPlayResume() {
                            callback.onVideoResume(id);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            callback.onVideoComplete(id);
                        }

                    });
                    // 通过反射读取图片地址和视频时长, 失败时保持默认值
                    String imageUrl = null;
                    // These values stay null and 0 unless every step below succeeds. The steps
                    // are: read a field of the ad, read a string field of that object, parse the
                    // string as JSON, then walk the first element of an array, an object within
                    // it, and the first element of a nested array.
                    int videoDuration = 0;
                    try {
                        Object fieldValue = ReflectUtils.getValue(ks, "",true);
                        String strValue = (String) ReflectUtils.getValue(fieldValue, StringUtils.getText(""),true);
                        JSONObject json = new JSONObject(strValue);
                        JSONObject jsonItem = json.getJSONArray(StringUtils.getText("")).getJSONObject(0)
                                .getJSONObject(StringUtils.getText("")).getJSONArray(StringUtils.getText("")).getJSONObject(0);
                        imageUrl = jsonItem.getString(StringUtils.getText(""));
                        videoDuration = jsonItem.getInt(StringUtils.getText(""));
                    } catch (Throwable ignored) {
                    }
                    // Anonymous classes can only capture effectively final locals, so the values
                    // are copied after the try block has assigned them.
                    String finalImageUrl = imageUrl;
                    int finalVideoDuration = videoDuration;
                    resultList.add(new AdManager.AdContent() {
                        public String getId() {
                            return id;
                        }

                        @Override
                        public void render(ViewGroup container) {
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            container.removeAllViews();
                            container.addView(view);
                        }

                        @Override
                        public void destroy() {

                        }

                        // pauseVideo, resumeVideo, stopVideo and startVideo are empty, so playback
                        // control calls on this content have no effect on the SDK ad.
                        @Override
                        public void pauseVideo() {

                        }

                        @Override
                        public void resumeVideo() {

                        }

                        public void stopVideo() {

                        }

                        public void startVideo() {

                        }

                        public String getImgUrl() {
                            return finalImageUrl;
                        }

                        public int getVideoDuration() {
                            return finalVideoDuration;
                        }
                    });
                }
                callback.onAdLoad(resultList);
            }
        });
    }

    @Override
    public void loadViewAd(Activity activity, AdConfig.VendorConfig vendor, CodeErrorCallback callback) {
        reinitIfConfigChanged(activity);
        long longId;
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            callback.onError(-50000,StringUtils.getText(""));
            return;
        }
        KsScene scene = new KsScene.Builder(longId).build();
        KsAdSDK.getLoadManager().loadEntryElement(scene, new KsLoadManager.EntryElementListener<KsEntryElement>() {
            @Override
            public void onEntryLoad(@Nullable KsEntryElement ksEntryElement) {
                if (ksEntryElement == null) {
                    callback.onError(-50001,StringUtils.getText(""));
                    return;
                }
                callback.onAdLoaded(new AdManager.AdView() {
                    @Override
                    public String getId() {
                        return null;
                    }

                    @Override
                    public void render(ViewGroup container) {
                        View entryView = ksEntryElement.getEntryView(activity, new KsEntryElement.OnFeedClickListener() {
                            @Override
                            public void handleFeedClick(@KsEntryElement.EntranceType int entranceType, int thirdShowAdStyle, View videoView) {
                                // A click on the entry view reports its thirdShowAdStyle value
                                // through onProgress. The entrance type and the video view are not
                                // passed on.
                                callback.onProgress(thirdShowAdStyle);
                            }
                        });
                        if (entryView != null) {
                            if (entryView.getParent() != null) {
                                ((ViewGroup) entryView.getParent()).removeView(entryView);
                            }
                            container.removeAllViews();
                            // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the entry
                            // view fills the container in both directions.
                            container.addView(entryView,new ViewGroup.LayoutParams(-1,-1));
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message) {
                callback.onError(errorCode,message);
                reinitOnErrorCode(activity,errorCode);
            }
        });
    }

    @Override
    public Fragment createFragment(Activity activity, AdConfig.VendorConfig vendor, ActivityFragmentFactory listener) {
        reinitIfConfigChanged(activity);
        resetReflectedFlag();
        // 如果有直播流，使用直播流
        if(vendor.isHasLive()){
            return loadLiveFragment(activity,vendor,listener);
        }
        long longId;
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            return null;
        }
        KsScene pageScene = new KsScene.Builder(longId).build();
        // 一个场景一个Fragment
        KsContentPage mFragment = KsAdSDK.getLoadManager().loadContentPage(pageScene);
        // 有配置时才穿插子条目
        boolean subAdVideo = !TextUtils.isEmpty(vendor.getDataVersion());
        // 支持穿插广告
        mFragment.setAddSubEnable(subAdVideo);
        // itemViews and renderedAds are shared with PageLoadListener, FeedAdRelay and PageSubItem.
        // Placeholders and rendered ads are appended in the same order, so the same index refers
        // to one slot in both lists.
        List<View> itemViews = new ArrayList<>();
        // 渲染好的广告
        List<AdManager.AdContent> renderedAds = new ArrayList<>();
        // 穿插广告的回调
        mFragment.addPageLoadListener(new PageLoadListener(this, subAdVideo, mFragment, activity, itemViews, renderedAds, vendor, listener));

        // 子条目曝光
        mFragment.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                int type = contentItem.materialType;
                // Material type 3 is reported with a null id. Since mapMaterialType also maps 3 to
                // 2, the only difference from the else branch is the missing id.
                if (3 == type) {
                    listener.onVideoShow(null,2);
                } else {
                    listener.onVideoShow(contentItem.id, mapMaterialType(type));
                }
            }
            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }
        });
        mFragment.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                // Every video event passes the item id and its mapped material type. For errors,
                // only the first SDK code is forwarded.
                listener.onVideoStart(contentItem.id, mapMaterialType(contentItem.materialType));
            }
            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                listener.onVideoError(contentItem.id, mapMaterialType(contentItem.materialType), i);
            }
            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                listener.onVideoPause(contentItem.id, mapMaterialType(contentItem.materialType));
            }
            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                listener.onVideoResume(contentItem.id, mapMaterialType(contentItem.materialType));
            }
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                listener.onVideoComplete(contentItem.id, mapMaterialType(contentItem.materialType));
            }
        });
        return mFragment.getFragment();
    }


    /**
     * Per adapter instance, and set after the first attempt whether or not the reflective call
     * worked, so a failed call is never retried.
     */
    public boolean reflectionDone;

    /**
     * Looks up a class and a public method taking one boolean, by names produced through
     * StringUtils. It then invokes the method as static, with a null receiver and false. Any
     * exception along the way is swallowed.
     */
    public final void resetReflectedFlag() {
        // 只反射调用一次
        if(reflectionDone){
            return;
        }
        try {
            Class<?> expClz = Class.forName(StringUtils.getText(""));
            Method expMd = expClz.getMethod(StringUtils.getText(""), boolean.class);
            expMd.setAccessible(true);
            expMd.invoke(null, false);
        } catch (Exception e) {

        }
        reflectionDone = true;
    }

    @Override
    public Fragment createFragment(AdConfig.VendorConfig vendor, ContextFragmentFactory factory) {
        long longId;
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // A bad unit id is reported through factory.onError, and null is returned instead of a
            // fragment.
            factory.onError(-50000,StringUtils.getText(""));
            return null;
        }
        KsScene pageScene = new KsScene.Builder(longId).build();
        // 一个场景一个Fragment
        return KsAdSDK.getLoadManager().loadFeedPage(pageScene).getFragment();
    }

    @Override
    public Fragment createFragment(AdConfig.VendorConfig vendor, ViewFragmentFactory factory) {
        long longId;
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            factory.onError(-50000,StringUtils.getText(""));
            return null;
        }
        KsScene pageScene = new KsScene.Builder(longId).build();
        return KsAdSDK.getLoadManager().loadHorizontalFeedPage(pageScene).getFragment();
    }

    /**
     * Used by every sendLossNotification to turn the caller's loss code into the value passed to
     * reportAdExposureFailed.
     */
    public final int mapErrorCode(int code) {
        // 竞价失败原因: 1 映射为 2, 其余为 0
        switch (code) {
            case 1: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Maps Ks material types to the caller's types: 1 stays 1, both 2 and 3 become 2, 4 becomes 3,
     * and any other value becomes 0.
     */
    public final int mapMaterialType(int type) {
        switch (type) {
            case 1:
                return 1;
            case 2:
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Builds a Ks live page for the vendor's promote id. It attaches video and page listeners but
     * no PageLoadListener, so no ads are inserted. A bad unit id returns null without notifying
     * the listener.
     */
    public final Fragment loadLiveFragment(Activity activity,AdConfig.VendorConfig vendor, ActivityFragmentFactory listener){
        long longId;
        try {
            longId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            return null;
        }
        // The back URL is a fixed text prefix followed by the app's package name.
        KsScene pageScene = new KsScene.Builder(longId).promoteId(vendor.getPromoteId()).setBackUrl(StringUtils.getText("")+activity.getPackageName()).build();
        // 一个场景一个Fragment
        KsContentPage mFragment = KsAdSDK.getLoadManager().loadLivePage(pageScene);
        mFragment.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                listener.onVideoStart(contentItem.id, mapMaterialType(contentItem.materialType));
            }
            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                listener.onVideoError(contentItem.id, mapMaterialType(contentItem.materialType), i);
            }
            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                listener.onVideoPause(contentItem.id, mapMaterialType(contentItem.materialType));
            }
            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                listener.onVideoResume(contentItem.id, mapMaterialType(contentItem.materialType));
            }
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                listener.onVideoComplete(contentItem.id, mapMaterialType(contentItem.materialType));
            }
        });
        // 子条目曝光
        mFragment.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                int type = contentItem.materialType;
                if (3 == type) {
                    listener.onVideoShow(null,2);
                } else {
                    listener.onVideoShow(contentItem.id, mapMaterialType(type));
                }
            }
            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }
        });

        return mFragment.getFragment();
    }
}
