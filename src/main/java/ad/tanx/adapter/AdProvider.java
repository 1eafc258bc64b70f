/*
 * Builds ad requests for this network and turns the server's reply into AdEntity objects for the
 * banner, native, splash and reward formats. init stores the app id and device details in the
 * media and device fields through prepareRequest, and every later requestAds call reads them, so
 * init must run first. requestAds rebuilds the network info, posts JSON-encoded position, media,
 * device, network and optional geo parameters, and on a filled reply picks a bridge method by the
 * numeric ad type. Each load method passes its format's LoadCallback, which builds the wrapper the
 * caller shows; interstitial, full-screen video, video and view ads only post a no-fill error on
 * the handler created in init.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ad.AdEntity;
import ads.marks.Marks;
import ads.tracking.Tracking;

import com.linkin.common.net.RequestParams;

import com.mob.adsdk.AdManager;

import app.config.ClientInfo;
import app.config.ConfigManager;

import http.HttpCall;
import http.HttpCallback;
import http.HttpEngine;
import http.HttpResponse;

import json.JsonSerializer;

import app.log.Logger;

import net.NetworkUtils;

import protocol.AdResponse;
import protocol.DeviceInfo;
import protocol.GeoInfo;
import protocol.MediaInfo;
import protocol.NetworkCode;
import protocol.NetworkInfo;
import protocol.PositionInfo;

import app.model.AdConfig;
import app.model.AdConfig.VendorConfig;

import util.DeviceUtils;
import util.FlagUtils;
import util.HttpEngineProvider;
import util.LocationUtils;
import util.ScreenUtils;
import util.StringUtils;
import util.SystemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad platform that requests ads from the ad server and shows them with the SDK's own views.
 */
public class AdProvider implements AdAdapter {

    /**
     * Log tag passed to Logger.error when the mark lookups in requestAds fail.
     */
    public static final String TAG = "";

    /**
     * Set by prepareRequest and serialized into every request; null until init has run.
     */
    public MediaInfo media;
    public DeviceInfo device;
    public NetworkInfo network;
    /**
     * Created in init on the calling thread's looper; the load methods that only report errors
     * post through it, so they also need init first.
     */
    public Handler handler = null;

    /**
     * The credentials' app id becomes the media app id; any exception from prepareRequest goes to
     * onFailure with its message, and onSuccess is then skipped.
     */
    @Override
    public void init(Context context, AdConfig.AppCredentials credentials, AdAdapter.InitConfig initConfig, AdAdapter.InitCallback callback) {
        handler = new Handler();
        String pmd5 = credentials.getAppId();
        try {
            prepareRequest(context, pmd5, initConfig);
        }catch (Exception ex){
            ex.printStackTrace();
            callback.onFailure(ex.getMessage());
            return;
        }
        callback.onSuccess();
    }

    /**
     * Captures the values that stay fixed for the run: app id and package name, OS and version,
     * model and maker with a fallback when Build leaves them empty, device type, screen size,
     * orientation and device identifiers.
     */
    public final void prepareRequest(Context context,String appKey, InitConfig initConfig){
        media = new MediaInfo();
        media.setAppId(appKey);
        media.setPackageName(context.getPackageName());
        device = new DeviceInfo();
        device.setOs("android");
        device.setOsVersion(SystemInfo.getOsVersion());
        device.setModel(TextUtils.isEmpty(Build.MODEL) ? "unknown" : Build.MODEL);
        device.setManufacturer(TextUtils.isEmpty(Build.MANUFACTURER) ? "unknown" : Build.MANUFACTURER);

        // Phone is checked before tablet, so a device matching both gets type 1; a device matching
        // neither gets 0.
        if (DeviceUtils.isPhone(context)) {
            device.setDeviceType(1);
        } else if (DeviceUtils.isTablet()) {
            device.setDeviceType(2);
        } else {
            device.setDeviceType(0);
        }
        int w = ScreenUtils.getWidth(context);
        int h = ScreenUtils.getHeight(context);

        device.setScreenWidth(w);
        device.setScreenHeight(h);
        // Orientation is sent in degrees: 0 for portrait and 90 for anything else.
        device.setOrientation(ScreenUtils.isPortrait(context) ? 0 : 90);
        // OAID and Android ID are set only when non-empty, while IMEI is set as returned;
        // requestAds later refuses to send when all three are empty.
        if (!TextUtils.isEmpty(initConfig.getOaid())){
            device.setOaid(initConfig.getOaid());
        }
        if (!TextUtils.isEmpty(DeviceUtils.getAndroidId(context))){
            device.setAndroidId(DeviceUtils.getAndroidId(context));
        }
        device.setImei(DeviceUtils.getImei(context));
    }

    /**
     * Rebuilt on every requestAds call, because connection type, operator and IP address can
     * change between requests.
     */
    public final void prepareNetworkInfo(Context paramContext)
    {
        network = new NetworkInfo();
        network.setConnectionType(NetworkCode.of(NetworkUtils.getConnectionType(paramContext)));
        network.setOperatorType(NetworkCode.of(NetworkUtils.getOperator(paramContext)));
        network.setOperatorName(SystemInfo.getOperatorName(paramContext));
        network.setIpAddress(NetworkUtils.getIpAddress());
    }

    /**
     * Sends one ad request and answers through callback with either onLoaded and the bridged
     * entity or onError and a code. adType chooses the bridge: 201 banner, 207 native, 202 splash,
     * 205 reward. imageWidth, imageHeight and amount go into the position object.
     */
    public final void requestAds(final Context context, String placementId, final int adType, int imageWidth,
                        int imageHeight, final int amount, final LoadCallback callback) {
        // With no OAID, Android ID or IMEI, nothing is sent and 99996 is reported at once.
        if (TextUtils.isEmpty(device.getOaid()) && TextUtils.isEmpty(device.getAndroidId())
                && TextUtils.isEmpty(device.getImei())) {
            callback.onError(99996, StringUtils.of(""));
            return;
        }
        HttpEngine mHttpEngine = HttpEngineProvider.get();

        // The base comes from the client's fallback URL; the extra query flag is appended only
        // when the config flag check passes.
        String url = ClientInfo.getInstance().getFallbackUrl() + "/api/v2?api_version=2.0";
        if (FlagUtils.isEnabled(ConfigManager.getInstance().getConfig().getFloats())) {
            url = url + "&support_wx=1";
        }
        RequestParams params = new RequestParams();
        PositionInfo pos = new PositionInfo();
        try {
            // The placement id must parse as a long; a value such as "abc" fails, and 99997 is
            // reported without any request.
            pos.setId(Long.parseLong(placementId));
        }catch (NumberFormatException e){
            callback.onError(99997, StringUtils.of(""));
            return;
        }
        pos.setWidth(imageWidth);
        pos.setHeight(imageHeight);
        pos.setCount(amount);

        // Each mark lookup is guarded on its own and catches Throwable, so a failure only leaves
        // that mark unset and the request still goes out.
        try {
            pos.setUpdateMark(Marks.getUpdate());
        } catch (Throwable e) {
            Logger.error(TAG, "setUpdate_mark error "+e.getMessage());
        }
        try {
            pos.setBootMark(Marks.getBoot());
        } catch (Throwable e) {
            Logger.error(TAG, "setBoot_mark error "+e.getMessage());
            e.printStackTrace();
        }
        prepareNetworkInfo(context);

        // Each part is serialized to its own JSON string and sent as a separate parameter.
        params.add("pos", new JsonSerializer().toJson(pos));
        params.add("media", new JsonSerializer().toJson(media));
        params.add("device", new JsonSerializer().toJson(device));
        params.add("network", new JsonSerializer().toJson(network));
        // Location is optional; when present, coordinates are sent as integer micro-degrees, so a
        // latitude of 12.5 becomes 12500000 and any digits past the sixth decimal are truncated by
        // the cast.
        Location lipmdata = LocationUtils.getLocation(context);
        if (lipmdata != null) {
            GeoInfo  pmdata = new GeoInfo();
            pmdata.setLatitude((int) (lipmdata.getLatitude() * 1000000));
            pmdata.setLongitude((int) (lipmdata.getLongitude() * 1000000));
            pmdata.setAccuracy(lipmdata.getAccuracy());
            params.add("", new JsonSerializer().toJson(pmdata));
        }
        // The reply has four error paths: an HTTP failure gives 99998, a transport failure 99999,
        // a non-zero business code passes the server's own code and message, and an empty fill
        // gives -60000.
        mHttpEngine.request(url, params, new HttpCallback<AdResponse>() {
            @Override
            public void onResponse(HttpCall call, HttpResponse<AdResponse> httpResponse) {
                if (httpResponse.isSuccessful()) {//返回成功
                    AdResponse response = httpResponse.getBody();
                    if (response.getCode() == 0) {//业务返回没有错误
                        AdEntity adEntity = new AdEntity();
                        // The placement is looked up by the same id string that was sent, so a
                        // reply keyed under any other id counts as no fill.
                        AdResponse.Placement placement = response.getPlacements() == null ? null : response.getPlacements().get(placementId);
                        if (placement == null || placement.getAds() == null || placement.getAds().isEmpty()) {//没有填充
                            callback.onError(-60000, StringUtils.of(""));
                            return;
                        }
                        // An adType outside the four cases keeps the empty AdEntity created above,
                        // and that entity is still passed to onLoaded.
                        switch(adType){
                            case 201:
                                adEntity = bridgeBanner(response, placementId);
                                break;
                            case 207:
                                adEntity = bridgeNative(response, placementId);
                                break;
                            case 202:
                                adEntity = bridgeSplash(response, placementId);
                                break;
                            case 205:
                                adEntity = bridgeReward(response, placementId);
                                break;
                        }
                        callback.onLoaded(adEntity);
                    } else {//业务返回错误
                        callback.onError(response.getCode(), response.getMessage());
                    }
                } else {//返回失败
                    callback.onError(99998, httpResponse.getMessage());
                }
            }

            // The throwable is not passed on; callers only see 99999 with an empty message.
            @Override
            public void onFailure(HttpCall call, Throwable throwable) {
                //请求失败
                callback.onError(99999, "");
            }
        });
    }

    /**
     * Receives the ad converted from a response or the error of the request.
     */
    public interface LoadCallback {

        /**
         * Every format callback in this package checks for a null entity here and reports -60000.
         */
        void onLoaded(AdEntity ad);

        void onError(int code, String errorMessage);
    }

    /**
     * Only the first ad of the placement is used; the caller has already checked that the list is
     * not empty. Templates 7 and 24 skip the cover block, and the setters after that block run for
     * every template.
     */
    public final AdEntity bridgeBanner(AdResponse response, String placementId) {
        AdEntity adEntity = new AdEntity();
        AdResponse.Placement.AdInfo adInfo = response.getPlacements().get(placementId).getAds().get(0);
        copyBaseFields(adEntity, adInfo);
        copyCreativeFields(adEntity, adInfo);
        int templateId = adInfo.getTemplateId();
        if (templateId != 7 && templateId != 24) {
            if (!TextUtils.isEmpty(adInfo.getVideoCoverUrl())) {
                adEntity.setVideoCoverUrl(adInfo.getVideoCoverUrl());
            } else {
                adEntity.setVideoCoverUrl(adInfo.getClickUrl());
                adEntity.setCoverUrl(adInfo.getCoverImageUrl());
                adEntity.setButtonText(adInfo.getActionText());
            }
        }
        adEntity.setClickUrl(adInfo.getClickUrl());
        adEntity.setVideoCoverUrl(adInfo.getVideoCoverUrl());
        adEntity.setVideoUrl(adInfo.getVideoUrl());
        adEntity.setImageUrl(adInfo.getImageUrl());
        attachTracking(adInfo, adEntity);
        return adEntity;
    }

    /**
     * Templates 7 and 24 keep only the shared fields, 11 adds the click URL, video cover, cover
     * image and action text, 20 adds HTML, and any other template adds the click URL, cover image
     * and action text. The cover and button text set here replace the values copyCreativeFields
     * chose.
     */
    public final AdEntity bridgeNative(AdResponse response, String placementId) {
        AdEntity adEntity = new AdEntity();
        AdResponse.Placement.AdInfo adInfo = response.getPlacements().get(placementId).getAds().get(0);
        copyBaseFields(adEntity, adInfo);
        copyCreativeFields(adEntity, adInfo);
        switch (adInfo.getTemplateId()) {
            case 7:
            case 24:
                break;
            case 11:
                adEntity.setClickUrl(adInfo.getClickUrl());
                adEntity.setVideoCoverUrl(adInfo.getVideoCoverUrl());
                adEntity.setCoverUrl(adInfo.getCoverImageUrl());
                adEntity.setButtonText(adInfo.getActionText());
                break;
            case 20:
                adEntity.setHtml(adInfo.getHtml());
                break;
            default:
                adEntity.setClickUrl(adInfo.getClickUrl());
                adEntity.setCoverUrl(adInfo.getCoverImageUrl());
                adEntity.setButtonText(adInfo.getActionText());
        }
        adEntity.setVideoUrl(adInfo.getVideoUrl());
        adEntity.setImageUrl(adInfo.getImageUrl());
        attachTracking(adInfo, adEntity);
        return adEntity;
    }

    /**
     * Only templates 7 and 11 receive video and image URLs, and 11 also gets the video cover;
     * other templates keep what copyCreativeFields set. The click URL is stored as the deep link
     * instead of the click URL.
     */
    public final AdEntity bridgeSplash(AdResponse response,
                              String placementId) {
        AdEntity adEntity = new AdEntity();
        AdResponse.Placement.AdInfo adInfo = response.getPlacements().get(placementId).getAds().get(0);
        copyBaseFields(adEntity, adInfo);
        copyCreativeFields(adEntity, adInfo);
        switch (adInfo.getTemplateId()) {
            case 7:
                adEntity.setVideoUrl(adInfo.getVideoUrl());
                adEntity.setImageUrl(adInfo.getImageUrl());
                break;
            case 11:
                adEntity.setVideoUrl(adInfo.getVideoUrl());
                adEntity.setImageUrl(adInfo.getImageUrl());
                adEntity.setVideoCoverUrl(adInfo.getVideoCoverUrl());
                break;
            default:
        }
        adEntity.setDeepLink(adInfo.getClickUrl());
        attachTracking(adInfo, adEntity);
        return adEntity;
    }

    /*
     * Copies the fields shared by every ad format.
     */
    public final void copyBaseFields(AdEntity adEntity, AdResponse.Placement.AdInfo adInfo) {
        adEntity.setAdId(adInfo.getAdId());
        adEntity.setTitle(adInfo.getTitle());
        adEntity.setDescription(adInfo.getDescription());
        adEntity.setIconUrl(adInfo.getIconUrl());
        adEntity.setPackageName(adInfo.getPackageName());
        adEntity.setAppName(adInfo.getAppName());
    }

    /*
     * Copies the creative fields; the cover falls back to the image URL when none is given.
     */
    public final void copyCreativeFields(AdEntity adEntity, AdResponse.Placement.AdInfo adInfo) {
        // The landing URL is copied only when non-empty; RewardLoadCallback later relies on it or
        // the video URL being present.
        if (!TextUtils.isEmpty(adInfo.getLandingUrl())) {
            adEntity.setLandingUrl(adInfo.getLandingUrl());
        }
        adEntity.setVideoDuration(adInfo.getVideoDuration());
        adEntity.setSkipTime(adInfo.getSkipTime());
        adEntity.setLogoUrl(adInfo.getLogoUrl());
        adEntity.setButtonText(adInfo.getButtonText());

        // The cover prefers the ad's own cover URL, then its image URL; with both empty, no cover
        // is set here.
        if (!TextUtils.isEmpty(adInfo.getCoverUrl())) {
            adEntity.setCoverUrl(adInfo.getCoverUrl());
        } else if (!TextUtils.isEmpty(adInfo.getImageUrl())) {
            adEntity.setCoverUrl(adInfo.getImageUrl());
        }
        adEntity.setImageWidth(adInfo.getImageWidth());
        adEntity.setImageHeight(adInfo.getImageHeight());
    }

    /**
     * Gathers the four tracking URL lists into a new Tracking object on the entity; every bridge
     * method calls this last.
     */
    public final void attachTracking(AdResponse.Placement.AdInfo adInfo, AdEntity adEntity) {
        Tracking tracking = new Tracking();
        tracking.setStartUrls(adInfo.getStartUrls());
        tracking.setImpressionUrls(adInfo.getImpressionUrls());
        tracking.setViewUrls(adInfo.getViewUrls());
        tracking.setClickUrls(adInfo.getClickUrls());
        adEntity.setTracking(tracking);
    }

    /**
     * Reward ads use the video dimensions as image width and height, and they turn millisecond
     * duration and skip time into whole seconds, replacing the values copyCreativeFields set; for
     * example, 15500 ms becomes 15.
     */
    public final AdEntity bridgeReward(AdResponse response,
                              String placementId) {
        AdEntity adEntity = new AdEntity();
        AdResponse.Placement.AdInfo adInfo = response.getPlacements().get(placementId).getAds().get(0);
        copyBaseFields(adEntity, adInfo);
        copyCreativeFields(adEntity, adInfo);
        adInfo.getTemplateId();
        adEntity.setHtml(adInfo.getHtml());
        adEntity.setImageWidth(adInfo.getVideoWidth());
        adEntity.setImageHeight(adInfo.getVideoHeight());
        adEntity.setVideoUrl(adInfo.getVideoUrl());
        adEntity.setImageUrl(adInfo.getImageUrl());
        adEntity.setClickUrl(adInfo.getClickUrl());
        adEntity.setVideoCoverUrl(adInfo.getVideoCoverUrl());
        adEntity.setVideoDuration(adInfo.getVideoDurationMillis() / 1000);
        adEntity.setSkipTime(adInfo.getSkipTimeMillis() / 1000);
        attachTracking(adInfo, adEntity);
        return adEntity;
    }

    /**
     * Requests one ad as type 202, which bridgeSplash converts, at 600 by 600; the skip view is
     * handed to SplashLoadCallback for later display.
     */
    @Override
    public void loadFeedAd(final Activity activity, final VendorConfig vendorConfig, boolean bidding, ViewGroup container, View skipContainer, int fetchDelay, final SplashAdListener2 listener) {
        if (activity == null || container == null) {
            listener.onError(-80000, StringUtils.of(""));
            return;
        }
        requestAds(activity, vendorConfig.getUnitId(), 202, 600, 600, 1,
                new SplashLoadCallback(this, listener, vendorConfig, skipContainer));
    }

    @Override
    public boolean shouldInitFirst() {
        return false;
    }

    @Override
    public boolean needsUserConfig() {
        return false;
    }

    /**
     * Requests one type 201 ad, bridged as a banner, with width and height truncated to ints;
     * missing views or non-positive sizes fail with -80000 before any request.
     */
    @Override
    public void loadDrawAd(final Activity activity, final VendorConfig vendorConfig, final ViewGroup container, final float width, final float height, final BannerCallback callback) {
        if (activity == null || container == null || width <= 0 || height <= 0) {
            callback.onError(-80000, StringUtils.of(""));
            return;
        }
        requestAds(activity, vendorConfig.getUnitId(), 201, (int)width, (int) height, 1,
                new BannerLoadCallback(this, callback, activity, container, width, height));
    }

    /**
     * Requests count type 207 ads at the given width with a fixed height of 600; a count of 0
     * passes the check. The empty list goes to NativeLoadCallback, which appends to it.
     */
    @Override
    public void loadNativeExpressAds(final Activity activity, final VendorConfig vendorConfig, final float width, int count, NativeExpressAdListener listener) {
        final Activity mActivity = activity;
        if (mActivity == null || width <= 0 || count < 0) {
            listener.onError(null, -80000, StringUtils.of(""));
            return;
        }
        List<AdManager.AdItem> adItemList = new ArrayList<AdManager.AdItem>(count);
        requestAds(activity, vendorConfig.getUnitId(), 207, (int)width, 600, count,
                new NativeLoadCallback(this, listener, activity, width, adItemList));
    }

    /**
     * No server request is made: the no-fill error -60000 is posted to the handler, so it arrives
     * asynchronously and needs init to have created the handler.
     */
    @Override
    public void loadInterstitial(Activity activity, VendorConfig vendorConfig, float floor, InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringUtils.of(""));
            }
        });

    }

    /**
     * Posts the same asynchronous -60000 error as loadInterstitial.
     */
    @Override
    public void loadFullScreenVideoAd(Activity activity, VendorConfig vendorConfig, InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringUtils.of(""));
            }
        });

    }

    /**
     * Posts -60000 with a null object through the handler, like the other formats served without a
     * request.
     */
    @Override
    public void loadVideoAds(Activity activity, VendorConfig vendorConfig, int interactionTypeCode, AdAdapter.ObjectErrorCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -60000, StringUtils.of(""));
            }
        });
    }

    /**
     * Posts the same asynchronous -60000 error as loadInterstitial.
     */
    @Override
    public void loadViewAd(Activity activity, VendorConfig vendorConfig, CodeErrorCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringUtils.of(""));
            }
        });
    }

    /**
     * Requests one type 205 ad at 720 by 1280, which bridgeReward converts; only a null activity
     * is rejected up front.
     */
    @Override
    public void loadRewardAd(final Activity activity, final VendorConfig vendorConfig, boolean bidding, boolean[] returnA, String s, String postData, RewardCallback listener) {
        if (activity == null) {
            listener.onError(-80000, StringUtils.of(""));
            return;
        }
        requestAds(activity, vendorConfig.getUnitId(), 205, 720, 1280, 1,
                new RewardLoadCallback(this, listener, vendorConfig));
    }

    /**
     * None of the three factory variants supplies a fragment; each returns null.
     */
    @Override
    public Fragment createFragment(Activity activity, VendorConfig vendorConfig, ActivityFragmentFactory callback) {
        return null;
    }

    @Override
    public Fragment createFragment(VendorConfig vendorConfig, ContextFragmentFactory callback) {
        return null;
    }

    @Override
    public Fragment createFragment(VendorConfig vendorConfig, ViewFragmentFactory callback) {
        return null;
    }
}
