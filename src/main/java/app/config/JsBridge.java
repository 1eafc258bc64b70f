/*
 * Exposes an ad SDK to JavaScript running in a WebView. The page calls the annotated methods with
 * a JSON request object and a two-way callback, and the bridge loads, shows and destroys banner,
 * native, interstitial and reward-video ads. Each ad call first checks that the SDK is
 * initialized, then moves to the Activity's UI thread. This is needed because JavaScript interface
 * methods are invoked off the main thread, while view and ad work must run on it. Banner and
 * native state lives in static maps keyed by the id string read from the request: one map holds
 * loaded ads and one holds their container layouts, so load, show and destroy calls for the same
 * id share one container and one ad. Every SDK event becomes a small JSONObject: close and error
 * events go to onFailure and all other events to onSuccess, so one callback may be invoked several
 * times per request.
 */
package app.config;

import android.app.Activity;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import callback.DualCallback;
import com.mob.adsdk.AdManager;
import ad.crypto.CryptoUtils;
import settings.SdkConfig;
import util.DensityUtils;
import util.DeviceUtils;
import util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    // Sent back to the page when the ad SDK is not ready.
    public static final JSONObject errorResult = new JSONObject();
    /**
     * Holds the last value the page passed to setReferer. It is static, so it is shared by every
     * bridge instance and outlives any single WebView.
     */
    public static String referer;
    /**
     * Loaded banner ads by request id. An entry appears only after the SDK reports a load, and its
     * presence makes showBanner re-attach the existing ad instead of requesting a new one. The
     * instance methods touch this map only on the UI thread.
     */
    public static final Map<String, AdManager.RefreshableAd> bannerAds = new HashMap(1);
    /**
     * Native ad per request id, filled by createNative after it renders the first item of a batch.
     * showNative requests a new ad only when no entry exists for the id.
     */
    public static final Map<String, AdManager.AdItem> nativeAds = new HashMap(1);
    /**
     * Container layout per banner id. Entries are created on the first load or show. Unlike
     * bannerAds, they survive destroyBanner, so the same container is re-attached later; only
     * destroyBannerAds clears them.
     */
    public static final Map<String, RelativeLayout> bannerLayouts = new HashMap(1);
    /**
     * Container layout per native id, each created with a white background. Like bannerLayouts, an
     * entry is kept by destroyNative and cleared only by destroyNativeAds.
     */
    public static final Map<String, RelativeLayout> nativeLayouts = new HashMap(1);
    /**
     * Host WebView. Its context is cast to Activity for every UI-thread hop and layout, so the
     * bridge needs a WebView created with an Activity context; any other context makes those casts
     * throw ClassCastException.
     */
    public final WebView webView;

    static {
        // Fills the shared failure payload once at class load with three decoded key/value pairs,
        // using -1 as the numeric code. A JSONException is only printed, which would leave the
        // object partly filled.
        try {
            errorResult.put(StringUtils.decode("9(90*"), StringUtils.decode("/0Y,,/,"));
            errorResult.put(StringUtils.decode(";/:9"), -1);
            errorResult.put(StringUtils.decode("19++=79"), StringUtils.decode("\u9abe\ua21f\uac54KZS"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    /**
     * Base64-decodes the page's string without line wrapping and returns whatever
     * CryptoUtils.decrypt produces from those bytes. obj must be a String or the cast throws
     * ClassCastException, and malformed Base64 makes Base64.decode throw IllegalArgumentException.
     */
    @JavascriptInterface
    public String decrypt(Object obj) {
        return CryptoUtils.decrypt(Base64.decode((String) obj, Base64.NO_WRAP));
    }

    /**
     * If the SDK is not initialized, this returns silently, since the call has no callback to
     * report to. Otherwise destroyBanner runs on the UI thread because it removes views.
     */
    @JavascriptInterface
    public void destroyBannerAd(final Object obj) {
        if (isWorking(obj)) {
            ((Activity) this.webView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.destroyBanner(obj);
                }
            });
        }
    }

    /**
     * Same gating as destroyBannerAd; destroyNative runs on the UI thread because it detaches the
     * native container.
     */
    @JavascriptInterface
    public void destroyNativeAd(final Object obj) {
        if (isWorking(obj)) {
            ((Activity) this.webView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.destroyNative(obj);
                }
            });
        }
    }

    /**
     * Works in three steps. The string's bytes (platform default charset) are Base64-encoded, that
     * Base64 text is passed to CryptoUtils.encrypt, and the encrypted bytes are Base64-encoded
     * again without wrapping for the page. As a result, the input CryptoUtils sees is always
     * Base64 text, never the raw string.
     */
    @JavascriptInterface
    public String encrypt(Object obj) {
        return Base64.encodeToString(CryptoUtils.encrypt(Base64.encodeToString(((String) obj).getBytes(), Base64.NO_WRAP)), Base64.NO_WRAP);
    }

    /**
     * The argument is ignored. Returns null until AdManager has a config, so the page must accept
     * a null app id early in startup.
     */
    @JavascriptInterface
    public String getAppId(Object obj) {
        SdkConfig config = AdManager.getInstance().getConfig();
        if (config == null) {
            return null;
        }
        return config.getAppId();
    }

    /**
     * The argument is ignored. The id is resolved from the WebView's context through DeviceUtils,
     * on the calling bridge thread rather than the UI thread.
     */
    @JavascriptInterface
    public String getDeviceId(Object obj) {
        return DeviceUtils.getDeviceId(this.webView.getContext());
    }

    /**
     * The argument is ignored and null is returned while there is no config. The value comes from
     * the SDK config; setUserId does not write here but calls setExtraParam.
     */
    @JavascriptInterface
    public String getUserId(Object obj) {
        SdkConfig config = AdManager.getInstance().getConfig();
        if (config == null) {
            return null;
        }
        return config.getUserId();
    }

    /**
     * The argument is ignored. This and getVersionName are static AdManager calls made without
     * getInstance(), so they do not go through the isWorking check.
     */
    @JavascriptInterface
    public int getVersionCode(Object obj) {
        return AdManager.getVersionCode();
    }

    @JavascriptInterface
    public String getVersionName(Object obj) {
        return AdManager.getVersionName();
    }

    /**
     * The argument is ignored. Any Throwable from getInstance or isInitialized counts as not
     * ready, so every ad entry point treats a broken SDK the same as an uninitialized one.
     */
    @JavascriptInterface
    public boolean isWorking(Object obj) {
        try {
            return AdManager.getInstance().isInitialized();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * When the SDK is not ready, failure is reported at once on the calling bridge thread, using
     * the shared errorResult object. Otherwise loadBanner is queued on the UI thread, and this
     * method returns before any ad event arrives.
     */
    @JavascriptInterface
    public void loadBannerAd(final Object obj, final DualCallback<JSONObject> dualCallback) {
        if (isWorking(obj)) {
            ((Activity) this.webView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.loadBanner(obj, dualCallback);
                }
            });
        } else {
            dualCallback.onFailure(errorResult);
        }
    }

    /**
     * Same gating as loadBannerAd. The UI-thread work is loadNative, which prepares a detached
     * container and requests one native ad.
     */
    @JavascriptInterface
    public void loadNativeAd(final Object obj, final DualCallback<JSONObject> dualCallback) {
        if (isWorking(obj)) {
            ((Activity) this.webView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.loadNative(obj, dualCallback);
                }
            });
        } else {
            dualCallback.onFailure(errorResult);
        }
    }

    /**
     * obj must be a String; any other type throws ClassCastException, while null simply stores
     * null.
     */
    @JavascriptInterface
    public void setReferer(Object obj) {
        referer = (String) obj;
    }

    /**
     * Clears the SDK extra param for a null argument or for any object whose text is "null". It
     * sets the param only for real String values; other non-null types such as a Number are
     * ignored and leave the previous value in place. For example, the string "abc" sets "abc" and
     * the string "null" clears it.
     */
    @JavascriptInterface
    public void setUserId(Object obj) {
        if (obj == null) {
            AdManager.getInstance().setExtraParam(null);
            return;
        }
        String value = obj.toString();
        if ("null".equals(value)) {
            AdManager.getInstance().setExtraParam(null);
        } else if (obj instanceof String) {
            AdManager.getInstance().setExtraParam(value);
        }
    }

    /**
     * Gated like the other ad calls. showBanner attaches the container and requests an ad only if
     * none is cached for the id.
     */
    @JavascriptInterface
    public void showBannerAd(final Object obj, final DualCallback<JSONObject> dualCallback) {
        if (isWorking(obj)) {
            ((Activity) this.webView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.showBanner(obj, dualCallback);
                }
            });
        } else {
            dualCallback.onFailure(errorResult);
        }
    }

    /**
     * Gated like the other ad calls. The UI-thread work is loadInterstitial, which both requests
     * the interstitial and forwards all of its events to the callback.
     */
    @JavascriptInterface
    public void showInterstitialAd(final Object obj, final DualCallback<JSONObject> dualCallback) {
        if (isWorking(obj)) {
            ((Activity) this.webView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.loadInterstitial(obj, dualCallback);
                }
            });
        } else {
            dualCallback.onFailure(errorResult);
        }
    }

    /**
     * Gated like the other ad calls. showNative attaches the native container and requests an ad
     * only when none is stored for the id.
     */
    @JavascriptInterface
    public void showNativeAd(final Object obj, final DualCallback<JSONObject> dualCallback) {
        if (isWorking(obj)) {
            ((Activity) this.webView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.showNative(obj, dualCallback);
                }
            });
        } else {
            dualCallback.onFailure(errorResult);
        }
    }

    /**
     * Gated like the other ad calls. showRewardVideo starts a fresh reward-video request each
     * time, since nothing is cached for this format.
     */
    @JavascriptInterface
    public void showRewardVideoAd(final Object obj, final DualCallback<JSONObject> dualCallback) {
        if (isWorking(obj)) {
            ((Activity) this.webView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.showRewardVideo(obj, dualCallback);
                }
            });
        } else {
            dualCallback.onFailure(errorResult);
        }
    }

    /**
     * Returns the live static map, not a copy, so writes through it change bridge state; the
     * banner load listener stores its ad this way. The raw return type drops generic checking for
     * callers.
     */
    public static Map getBannerAds() {
        return bannerAds;
    }

    public static Map getNativeAds() {
        return nativeAds;
    }

    /**
     * Tears down every banner in three steps: each stored ad is destroyed, each container that is
     * still attached is removed from its parent, and then both maps are emptied. Later show calls
     * therefore build new containers. Removing views requires the UI thread.
     */
    public static void destroyBannerAds() {
        Iterator<String> it = bannerAds.keySet().iterator();
        while (it.hasNext()) {
            AdManager.RefreshableAd refreshableAd = bannerAds.get(it.next());
            if (refreshableAd != null) {
                refreshableAd.destroy();
            }
        }
        for (String str : bannerLayouts.keySet()) {
            RelativeLayout relativeLayout = bannerLayouts.get(str);
            if (relativeLayout != null && relativeLayout.getParent() != null) {
                ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
            }
        }
        bannerAds.clear();
        bannerLayouts.clear();
    }

    /**
     * Native counterpart of destroyBannerAds. It destroys each stored item, detaches each attached
     * container and clears both native maps, so a later showNative starts over with a new white
     * container.
     */
    public static void destroyNativeAds() {
        Iterator<String> it = nativeAds.keySet().iterator();
        while (it.hasNext()) {
            AdManager.AdItem adItem = nativeAds.get(it.next());
            if (adItem != null) {
                adItem.destroy();
            }
        }
        for (String str : nativeLayouts.keySet()) {
            RelativeLayout relativeLayout = nativeLayouts.get(str);
            if (relativeLayout != null && relativeLayout.getParent() != null) {
                ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
            }
        }
        nativeAds.clear();
        nativeLayouts.clear();
    }

    /**
     * Requests a draw-style banner into the given container, sized from the margins array. optInt
     * reads missing indexes as 0, but a null array makes the width step throw
     * NullPointerException. For example, a 1080 px screen with margins 20 and 20 leaves 1040 px,
     * which pxToDp then converts.
     */
    public final void createBanner(final Activity activity, final String str, final JSONArray jSONArray, final RelativeLayout relativeLayout, final DualCallback<JSONObject> dualCallback) {
        // Banner width is the screen width minus the left and right margins.
        float availableWidth = (float) DensityUtils.getScreenWidth(activity) - jSONArray.optInt(0);
        final float bannerWidth = DensityUtils.pxToDp(activity, availableWidth - jSONArray.optInt(2));
        // Height is a fixed ratio of width: a banner 346.7 dp wide gets 346.7 / 6.4 ≈ 54.2 dp.
        // Load, show and click each arrive as separate onSuccess calls on the same callback.
        AdManager.getInstance().loadDrawAd(activity, str, relativeLayout, bannerWidth, bannerWidth / 6.4f, new AdManager.DrawAdListener() {
            @Override
            public void onAdClick(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:[25;3"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(jSONObject);
            }

            @Override
            public void onAdClose(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:[2/+9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onFailure(jSONObject);
            }

            @Override
            public void onAdLoad(String adId, AdManager.RefreshableAd refreshableAd) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:R/=:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(jSONObject);
                refreshableAd.setRefreshInterval(30);
                JsBridge.getBannerAds().put(str, refreshableAd);
            }

            @Override
            public void onAdShow(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:K6/'"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(jSONObject);
            }

            @Override
            public void onError(String adId, int errorCode, String errorMessage) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0Y,,/,"));
                    jSONObject.put(StringUtils.decode(";/:9"), errorCode);
                    jSONObject.put(StringUtils.decode("19++=79"), errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onFailure(jSONObject);
            }
        });
    }

    /**
     * Requests a native ad batch for the id, at width f in dp. Unlike banners, nothing is stored
     * until onAdLoad renders an item, and the map key is again the request id.
     */
    public final void createNative(Activity activity, final String str, final RelativeLayout relativeLayout, float f, final DualCallback<JSONObject> dualCallback) {
        AdManager.getInstance().loadAdBatch(activity, str, f, 1, new AdManager.NativeAdBatchListener() {
            @Override
            public void onAdClick(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:[25;3"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(jSONObject);
            }

            @Override
            public void onAdClose(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:[2/+9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onFailure(jSONObject);
            }

            @Override
            public void onAdLoad(List<AdManager.AdItem> list) {
                // A null or empty list ends silently, with neither success nor failure sent, so
                // the page gets no load event in that case.
                if (list != null) {
                    if (list.size() == 0) {
                        return;
                    }
                    // Only the first loaded ad is rendered.
                    AdManager.AdItem adItem = list.get(0);
                    // The item is rendered before it is stored and reported, so the view is
                    // already in the container when the page hears of the load. The reported id
                    // comes from the item itself.
                    adItem.render(relativeLayout);
                    JsBridge.getNativeAds().put(str, adItem);
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringUtils.decode("5:"), adItem.getId());
                        jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:R/=:"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dualCallback.onSuccess(jSONObject);
                }
            }

            @Override
            public void onAdShow(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:K6/'"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(jSONObject);
            }

            @Override
            public void onError(String adId, int errorCode, String errorMessage) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0Y,,/,"));
                    jSONObject.put(StringUtils.decode(";/:9"), errorCode);
                    jSONObject.put(StringUtils.decode("19++=79"), errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onFailure(jSONObject);
            }
        });
    }

    /**
     * obj must be a JSONObject or the cast throws. Looks up the request id, destroys and forgets
     * the ad if one is present, and detaches the container if attached. The container itself stays
     * in bannerLayouts, so later load or show calls reuse it.
     */
    public final void destroyBanner(Object obj) {
        String optString = ((JSONObject) obj).optString(StringUtils.decode(")05*U:"));
        AdManager.RefreshableAd refreshableAd = bannerAds.get(optString);
        if (refreshableAd != null) {
            refreshableAd.destroy();
            bannerAds.remove(optString);
        }
        RelativeLayout relativeLayout = bannerLayouts.get(optString);
        if (relativeLayout != null && relativeLayout.getParent() != null) {
            ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
        }
    }

    /**
     * Native counterpart of destroyBanner: destroys and forgets the item, detaches its container
     * and keeps the container in nativeLayouts for reuse.
     */
    public final void destroyNative(Object obj) {
        String optString = ((JSONObject) obj).optString(StringUtils.decode(")05*U:"));
        AdManager.AdItem adItem = nativeAds.get(optString);
        if (adItem != null) {
            adItem.destroy();
            nativeAds.remove(optString);
        }
        RelativeLayout relativeLayout = nativeLayouts.get(optString);
        if (relativeLayout != null && relativeLayout.getParent() != null) {
            ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
        }
    }

    /**
     * Prepares the id's container without attaching it to the window, then createBanner loads into
     * it. Because the ad is stored on load, a later showBanner only attaches this container and
     * does not load again.
     */
    public final void loadBanner(Object obj, DualCallback<JSONObject> dualCallback) {
        JSONObject jSONObject = (JSONObject) obj;
        String optString = jSONObject.optString(StringUtils.decode(")05*U:"));
        JSONArray optJSONArray = jSONObject.optJSONArray(StringUtils.decode("1=,750+"));
        Activity activity = (Activity) this.webView.getContext();
        Map<String, RelativeLayout> map = bannerLayouts;
        RelativeLayout relativeLayout = map.get(optString);
        if (relativeLayout == null) {
            relativeLayout = new RelativeLayout(activity);
            map.put(optString, relativeLayout);
        }
        createBanner(activity, optString, optJSONArray, relativeLayout, dualCallback);
    }

    /**
     * Interstitial width is the screen width in dp minus 100 dp; a screen that converts to 360 dp
     * gives 260. Nothing is stored in the maps for interstitials.
     */
    public final void loadInterstitial(Object obj, final DualCallback<JSONObject> dualCallback) {
        String optString = ((JSONObject) obj).optString(StringUtils.decode(")05*U:"));
        Activity activity = (Activity) this.webView.getContext();
        AdManager.getInstance().loadInterstitial(activity, optString, DensityUtils.pxToDp(activity, DensityUtils.getScreenWidth(activity)) - 100.0f, new AdManager.InterstitialListener() {
            @Override
            public void onAdClick(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:[25;3"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(jSONObject);
            }

            @Override
            public void onAdClose(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:[2/+9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onFailure(jSONObject);
            }

            @Override
            public void onAdLoad(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:R/=:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(jSONObject);
            }

            @Override
            public void onAdShow(String adId) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:K6/'"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(jSONObject);
            }

            @Override
            public void onError(String adId, int errorCode, String errorMessage) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtils.decode("5:"), adId);
                    jSONObject.put(StringUtils.decode("9(90*"), StringUtils.decode("/0Y,,/,"));
                    jSONObject.put(StringUtils.decode(";/:9"), errorCode);
                    jSONObject.put(StringUtils.decode("19++=79"), errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onFailure(jSONObject);
            }
        });
    }

    /**
     * Reads the width from the request in pixels and converts it to dp; showNative instead derives
     * the width from the screen and margins. New containers get a white background (-1 is opaque
     * white as an ARGB int). The container stays detached until showNative.
     */
    public final void loadNative(Object obj, DualCallback<JSONObject> dualCallback) {
        JSONObject jSONObject = (JSONObject) obj;
        String optString = jSONObject.optString(StringUtils.decode(")05*U:"));
        float optDouble = (float) jSONObject.optDouble(StringUtils.decode("'5:*6"));
        Activity activity = (Activity) this.webView.getContext();
        Map<String, RelativeLayout> map = nativeLayouts;
        RelativeLayout relativeLayout = map.get(optString);
        if (relativeLayout == null) {
            relativeLayout = new RelativeLayout(activity);
            relativeLayout.setBackgroundColor(-1);
            map.put(optString, relativeLayout);
        }
        createNative(activity, optString, relativeLayout, DensityUtils.pxToDp(activity, optDouble), dualCallback);
    }

    /**
     * Attaches the id's container to the Activity content FrameLayout, horizontally centered and
     * pinned to the top or bottom. It then requests an ad only if none is cached. A cached ad is
     * just re-attached, using the margins and alignment from this request.
     */
    public final void showBanner(Object obj, final DualCallback<JSONObject> dualCallback) {
        JSONObject jSONObject = (JSONObject) obj;
        final String optString = jSONObject.optString(StringUtils.decode(")05*U:"));
        String alignment = jSONObject.optString(StringUtils.decode("2=%/)*"));
        // Chooses top or bottom gravity for the banner container.
        final boolean endsWith = alignment.endsWith(StringUtils.decode("*/."));
        JSONArray optJSONArray = jSONObject.optJSONArray(StringUtils.decode("1=,750+"));
        final Activity activity = (Activity) this.webView.getContext();
        Map<String, RelativeLayout> map = bannerLayouts;
        RelativeLayout relativeLayout = map.get(optString);
        if (relativeLayout == null) {
            relativeLayout = new RelativeLayout(activity);
            map.put(optString, relativeLayout);
        } else if (relativeLayout.getChildCount() == 0) {
            bannerAds.remove(optString);
        }
        // A view can have only one parent. Detaching first avoids an IllegalStateException from
        // addView and lets a second show move the banner to new margins or alignment.
        ViewGroup viewGroup = (ViewGroup) relativeLayout.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(relativeLayout);
        }
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                (endsWith ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL);
        // Margins go in left, top, right, bottom order from indexes 0 to 3. Indexes 0 and 2 are
        // the same values createBanner subtracts from the width; missing indexes read as 0.
        layoutParams.setMargins(optJSONArray.optInt(0), optJSONArray.optInt(1), optJSONArray.optInt(2), optJSONArray.optInt(3));
        frameLayout.addView(relativeLayout, layoutParams);
        AdManager.RefreshableAd refreshableAd = bannerAds.get(optString);
        final RelativeLayout adContainer = relativeLayout;
        // Only the first show, or one after the entry was dropped above, triggers a network load;
        // otherwise the existing ad stays in the re-attached container.
        if (refreshableAd == null) {
            createBanner(activity, optString, optJSONArray, adContainer, dualCallback);
        }
    }

    /**
     * Same flow as showBanner for native ads: reuse or create a white container, drop a stale
     * entry when it is empty, re-attach it with the requested gravity and margins, and load only
     * if nothing is stored.
     */
    public final void showNative(Object obj, final DualCallback<JSONObject> dualCallback) {
        JSONObject jSONObject = (JSONObject) obj;
        final String optString = jSONObject.optString(StringUtils.decode(")05*U:"));
        String alignment = jSONObject.optString(StringUtils.decode("2=%/)*"));
        // Chooses top or bottom gravity for the native ad container.
        final boolean endsWith = alignment.endsWith(StringUtils.decode("*/."));
        JSONArray optJSONArray = jSONObject.optJSONArray(StringUtils.decode("1=,750+"));
        final Activity activity = (Activity) this.webView.getContext();
        Map<String, RelativeLayout> map = nativeLayouts;
        RelativeLayout relativeLayout = map.get(optString);
        if (relativeLayout == null) {
            relativeLayout = new RelativeLayout(activity);
            relativeLayout.setBackgroundColor(-1);
            map.put(optString, relativeLayout);
        } else if (relativeLayout.getChildCount() == 0) {
            nativeAds.remove(optString);
        }
        ViewGroup viewGroup = (ViewGroup) relativeLayout.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(relativeLayout);
        }
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                (endsWith ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL);
        layoutParams.setMargins(optJSONArray.optInt(0), optJSONArray.optInt(1), optJSONArray.optInt(2), optJSONArray.optInt(3));
        frameLayout.addView(relativeLayout, layoutParams);
        AdManager.AdItem adItem = nativeAds.get(optString);
        final RelativeLayout adContainer = relativeLayout;
        if (adItem == null) {
            // Width is the screen width in px minus margins 0 and 2, converted to dp. For example,
            // a 1080 px screen with margins 30 and 30 converts 1020 px before the single-ad batch
            // request.
            createNative(activity, optString, adContainer, DensityUtils.pxToDp(activity, ((float) DensityUtils.getScreenWidth(activity) - optJSONArray.optInt(0)) - optJSONArray.optInt(2)), dualCallback);
        }
    }

    /**
     * Requests a reward video for the id. Nothing is cached, so each call starts a new load.
     * Reward, cache and completion events are extra onSuccess calls on top of the load, show and
     * click events.
     */
    public final void showRewardVideo(Object obj, final DualCallback<JSONObject> dualCallback) {
        JSONObject jSONObject = (JSONObject) obj;
        final String optString = jSONObject.optString(StringUtils.decode(")05*U:"));
        AdManager.getInstance().loadRewardVideo((Activity) this.webView.getContext(), optString, false, new AdManager.RewardListener() {
            @Override
            public void onAdClick(String adId) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringUtils.decode("5:"), adId);
                    event.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:[25;3"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(event);
            }

            @Override
            public void onAdClose(String adId) {
                // A close that comes after onReward still arrives as onFailure, so the page must
                // remember the reward event itself.
                JSONObject event = new JSONObject();
                try {
                    event.put(StringUtils.decode("5:"), adId);
                    event.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:[2/+9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onFailure(event);
            }

            @Override
            public void onAdLoad(String adId) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringUtils.decode("5:"), adId);
                    event.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:R/=:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(event);
            }

            @Override
            public void onAdShow(String adId) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringUtils.decode("5:"), adId);
                    event.put(StringUtils.decode("9(90*"), StringUtils.decode("/0]:K6/'"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(event);
            }

            @Override
            public void onError(String adId, int errorCode, String errorMessage) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringUtils.decode("5:"), adId);
                    event.put(StringUtils.decode("9(90*"), StringUtils.decode("/0Y,,/,"));
                    event.put(StringUtils.decode(";/:9"), errorCode);
                    event.put(StringUtils.decode("19++=79"), errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onFailure(event);
            }

            @Override
            public void onReward(String adId) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringUtils.decode("5:"), adId);
                    event.put(StringUtils.decode("9(90*"), StringUtils.decode("/0L9'=,:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(event);
            }

            @Override
            public void onVideoCached(String adId) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringUtils.decode("5:"), adId);
                    event.put(StringUtils.decode("9(90*"), StringUtils.decode("/0H5:9/[=;69:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(event);
            }

            @Override
            public void onVideoComplete(String adId) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringUtils.decode("5:"), adId);
                    event.put(StringUtils.decode("9(90*"), StringUtils.decode("/0H5:9/[/1.29*9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dualCallback.onSuccess(event);
            }
        });
    }
}
