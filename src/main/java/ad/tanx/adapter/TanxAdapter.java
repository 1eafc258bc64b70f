/*
 * Connects the Tanx SDK to the app's AdAdapter interface. init configures and starts the SDK and
 * creates the Handler that the unsupported load methods post to, so it must run before them.
 * Splash and feed loads build a TanxAdSlot, create an ad loader for the activity and pass results
 * to SplashLoadListener or FeedLoadListener; the other ad types post an error with code -50001
 * instead of loading.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxConfig;
import com.alimm.tanx.ui.TanxSdk;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import app.model.AdConfig.AppCredentials;
import app.model.AdConfig.VendorConfig;
import util.DeviceUtils;
import util.StringUtils;

public class TanxAdapter implements AdAdapter {
    /**
     * Assigned only in init; every load method that posts to it throws a NullPointerException if
     * init has not run first.
     */
    public Handler handler;

    static {
        StringUtils.decode("");
    }

    /**
     * Static entry point so the listener classes, which hold a TanxAdapter reference, can attach
     * the splash event forwarding.
     */
    public static void bindSplashListener(TanxAdapter adapter, ITanxSplashExpressAd ad, SplashAdListener2 listener) {
        adapter.setSplashAdListener(ad, listener);
    }

    @Override
    public void init(Context context, AppCredentials credentials, InitConfig config, InitCallback callback) {
        // Credentials come from AppCredentials and the OAID and debug flag from InitConfig; the
        // SDK receives the application context rather than the passed context.
        String imei = DeviceUtils.getImei(context);
        TanxConfig tanxConfig = new TanxConfig.Builder()
                .appName("")
                .appId(credentials.getAppId())
                .appKey(credentials.getAppKey())
                .appSecret(credentials.getSecret())
                .oaid(config.getOaid())
                .oaidSwitch(false)
                .imei(imei)
                .debug(config.isDebug())
                .build();
        // The outcome reaches the callback only through TanxInitListener: error passes the SDK's
        // message to onFailure and succ calls onSuccess.
        TanxSdk.init((Application) context.getApplicationContext(), tanxConfig, new TanxInitListener() {
            @Override
            public void error(String s) {
                callback.onFailure(s);
            }

            @Override
            public void succ() {
                callback.onSuccess();
            }
        });
        // new Handler() binds to the looper of the calling thread, so init must run on a thread
        // with a looper, usually the main thread; the posted error callbacks then run on that
        // thread.
        handler = new Handler();
    }

    @Override
    public void loadFeedAd(Activity activity, final VendorConfig config, final boolean bidding, ViewGroup container, View view, int timeout, final SplashAdListener2 listener) {
        // Requests a single splash ad: count 1, adType 1, the vendor's unit id as pid; results go
        // to SplashLoadListener.
        TanxAdSlot tanxAdSlot = new TanxAdSlot.Builder().adCount(1)
                .pid(config.getUnitId())
                .adType(1)
                .nativeTemplateId(new String[]{""})
                .build();
        ITanxAdLoader tanxAdLoader = TanxSdk.getSDKManager().createAdLoader(activity);
        // The loader is handed to the listener so a bidding show can later call biddingResult on
        // this same loader; timeout is passed through to the SDK.
        tanxAdLoader.loadSplashAd(tanxAdSlot, new SplashLoadListener(TanxAdapter.this, listener, bidding, config, tanxAdLoader), timeout);
    }

    /**
     * Maps SDK splash events onto SplashAdListener2: both finish and close report dismiss, show
     * errors use code -91001, and shake and render events are ignored.
     */
    public final void setSplashAdListener(ITanxSplashExpressAd ad, final SplashAdListener2 listener) {
        ad.setOnSplashAdListener(new ITanxSplashExpressAd.OnSplashAdListener() {
            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onAdFinish() {
                listener.onAdDismiss();
            }

            @Override
            public void onAdClosed() {
                listener.onAdDismiss();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onShowError(TanxError tanxError) {
                listener.onError(-91001, tanxError.getMessage());
            }

            @Override
            public void onAdShake() {
            }

            @Override
            public void onAdRender(ITanxSplashExpressAd iTanxSplashExpressAd) {
            }
        });
    }

    @Override
    public void loadRewardAd(Activity context, final VendorConfig config, boolean bidding, boolean[] flags, String data, String extra, final RewardCallback callback) {
        // Rewarded video is not loaded through Tanx; the error is posted rather than called
        // directly, so the callback runs after this method returns, on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String error_empty = StringUtils.decode("");
                callback.onError(-50001, error_empty);
            }
        });
    }

    @Override
    public void loadDrawAd(Activity context, final VendorConfig config, ViewGroup container, float width, float height, final BannerCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String string = StringUtils.decode("");
                callback.onError(-50001, string);
            }
        });
    }

    @Override
    public void loadNativeExpressAds(Activity context, final VendorConfig config, float width, int count, final NativeExpressAdListener listener) {
        // Feed ads use adType 2 and request count ads; unlike the splash load, no timeout is
        // passed, and FeedLoadListener turns each returned ad into an AdItem.
        TanxAdSlot tanxAdSlot = new TanxAdSlot.Builder().adCount(count)
                .pid(config.getUnitId())
                .adType(2)
                .nativeTemplateId(new String[]{""})
                .build();
        ITanxAdLoader tanxAdLoader = TanxSdk.getSDKManager().createAdLoader(context);
        tanxAdLoader.loadFeedAd(tanxAdSlot, new FeedLoadListener(TanxAdapter.this, listener));
    }

    @Override
    public void loadInterstitial(Activity context, final VendorConfig config, float width, final InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String string = StringUtils.decode("");
                callback.onError(-50001, string);
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(Activity context, final VendorConfig config, final InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String string = StringUtils.decode("");
                callback.onError(-50001, string);
            }
        });
    }

    @Override
    public void loadVideoAds(Activity context, final VendorConfig config, int count, final ObjectErrorCallback callback) {
        // Same posted -50001 error as the other unsupported types; this callback variant takes
        // null as its first argument.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -50001, StringUtils.decode(""));
            }
        });
    }

    @Override
    public void loadViewAd(Activity context, final VendorConfig config, final CodeErrorCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-50001, StringUtils.decode(""));
            }
        });
    }

    /**
     * Returns null: no fragment-based ad is created by this adapter.
     */
    @Override
    public Fragment createFragment(Activity context, VendorConfig vendorConfig, ActivityFragmentFactory activityFragmentFactory) {
        return null;
    }

    @Override
    public Fragment createFragment(VendorConfig vendorConfig, ContextFragmentFactory contextFragmentFactory) {
        return null;
    }

    @Override
    public Fragment createFragment(VendorConfig vendorConfig, ViewFragmentFactory viewFragmentFactory) {
        return null;
    }

    @Override
    public boolean shouldInitFirst() {
        // Returns true, matching the rule that init must run before any load method.
        return true;
    }

    @Override
    public boolean needsUserConfig() {
        return true;
    }

}
