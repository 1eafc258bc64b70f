/*
 * Sets the contract each network adapter keeps. Init is asynchronous and ends in one of
 * InitCallback's two calls. Two flags govern start order and the device id, and each ad form has
 * its own load method and callback interface. Loaded splash and reward ads come back as
 * ShowCallback or RewardShowable objects. These carry a price (getECPM), a default price and
 * win/loss notices, so the mediation can compare offers before it calls show. InitConfig carries
 * the channel, the debug flag and the OAID into init.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mob.adsdk.AdManager;

import java.util.List;

import app.model.AdConfig;

/**
 * One ad network as the mediation (AdManager) drives it. ComponentFactory creates one per vendor key;
 * AdManager keeps it once init reports success.
 */
public interface AdAdapter {

    /**
     * The outcome arrives only through callback; AbsentSdkAdapter, for one, calls onFailure at
     * once without touching the other arguments.
     */
    void init(Context context, AdConfig.AppCredentials credentials, InitConfig config, InitCallback callback);

    /** Initialized before the others, and awaited briefly. */
    boolean shouldInitFirst();

    /** Needs the stored device id (OAID) before it can start. */
    boolean needsUserConfig();

    /** Splash ad. */
    void loadFeedAd(Activity activity, AdConfig.VendorConfig vendor, boolean bidding, ViewGroup container, View skipContainer, int timeout, SplashAdListener2 listener);

    /**
     * The loaded ad is handed over as a RewardShowable through callback.onAdLoaded; showing it is
     * a separate, later call on that object.
     */
    void loadRewardAd(Activity activity, AdConfig.VendorConfig vendor, boolean bidding, boolean[] fired, String clientId, String userId, RewardCallback callback);

    /** Banner. */
    void loadDrawAd(Activity activity, AdConfig.VendorConfig vendor, ViewGroup container, float width, float height, BannerCallback callback);

    /**
     * count is how many ads are asked for; they come back together as one list in
     * listener.onAdLoad, and later events name each ad by its string id.
     */
    void loadNativeExpressAds(Activity activity, AdConfig.VendorConfig vendor, float width, int count, NativeExpressAdListener listener);

    void loadInterstitial(Activity activity, AdConfig.VendorConfig vendor, float width, InterstitialCallback callback);

    /**
     * Interstitial and full-screen video share InterstitialCallback, whose onAdLoad hands over no
     * ad object.
     */
    void loadFullScreenVideoAd(Activity activity, AdConfig.VendorConfig vendor, InterstitialCallback callback);

    /**
     * As with native express ads, the ads come back as one list, here of AdContent, with per-ad
     * video events keyed by id.
     */
    void loadVideoAds(Activity activity, AdConfig.VendorConfig vendor, int count, ObjectErrorCallback callback);

    void loadViewAd(Activity activity, AdConfig.VendorConfig vendor, CodeErrorCallback callback);

    /**
     * The three overloads differ in which factory receives the fragment's events; an adapter may
     * return null, as AbsentSdkAdapter does.
     */
    Fragment createFragment(Activity activity, AdConfig.VendorConfig vendor, ActivityFragmentFactory factory);

    Fragment createFragment(AdConfig.VendorConfig vendor, ContextFragmentFactory factory);

    Fragment createFragment(AdConfig.VendorConfig vendor, ViewFragmentFactory factory);

    /**
     * A plain holder passed to init; each field stays null or false until its setter is called.
     */
    class InitConfig {
        private String channel;
        private boolean debug;
        private String userConfig;

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public boolean isDebug() {
            return debug;
        }

        /** The stored device id (OAID) that AdManager.updateConfig received. */
        public void setUserConfig(String userConfig) {
            this.userConfig = userConfig;
        }

        /**
         * Returns what setUserConfig stored, under the name the adapters read it by.
         */
        public String getOaid() {
            return userConfig;
        }
    }

    interface InitCallback {
        void onSuccess();

        void onFailure(String message);
    }

    /**
     * A loaded splash ad: getECPM is its price, getDefaultEcpm a fallback price, and the two
     * notifications tell the network whether it won and at what price, or which winner beat it.
     */
    interface ShowCallback {
        int getECPM();

        int getDefaultEcpm();

        void sendWinNotification(int price);

        void sendLossNotification(int winEcpm, int reason, String winner);

        void show(Activity activity, ViewGroup container);
    }

    /**
     * The same as ShowCallback for a reward ad, except that show needs only the activity, not a
     * container.
     */
    interface RewardShowable {
        int getECPM();

        int getDefaultEcpm();

        void sendWinNotification(int price);

        void sendLossNotification(int winEcpm, int reason, String winner);

        void show(Activity activity);
    }

    interface SplashAdListener2 {
        void onAdLoaded(ShowCallback ad);

        void onAdShow();

        void onAdClick();

        void onAdDismiss();

        void onError(int code, String message);
    }

    /**
     * onReward carries the reward as a string; onVideoCached and onVideoComplete report video
     * stages that the other callbacks lack.
     */
    interface RewardCallback {
        void onAdLoaded(RewardShowable ad);

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoCached();

        void onVideoComplete();

        void onReward(String reward);

        void onError(int code, String message);
    }

    interface BannerCallback {
        /**
         * The banner is handed over as an AdManager.RefreshableAd rather than as a show object.
         */
        void onAdLoaded(AdManager.RefreshableAd ad);

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onError(int code, String message);
    }

    interface InterstitialCallback {
        void onAdLoad();

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onError(int code, String message);
    }

    interface NativeExpressAdListener {
        void onAdLoad(List<AdManager.AdItem> items);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);

        void onError(String id, int code, String message);
    }

    interface ObjectErrorCallback {
        void onAdLoad(List<AdManager.AdContent> items);

        void onError(String id, int code, String message);

        void onAdShow(String id);

        void onAdClick(String id);

        void onVideoStart(String id);

        void onVideoPause(String id);

        void onVideoResume(String id);

        void onVideoComplete(String id);
    }

    interface CodeErrorCallback {
        void onAdLoaded(AdManager.AdView view);

        void onProgress(int progress);

        void onError(int code, String message);
    }

    /**
     * Video events carry an id plus a duration or a progress value; onVideoError adds an extra
     * code.
     */
    interface ActivityFragmentFactory {
        void onLoad();

        void onError(String message);

        void onVideoShow(String id, int duration);

        void onVideoStart(String id, int duration);

        void onVideoPause(String id, int progress);

        void onVideoResume(String id, int progress);

        void onVideoComplete(String id, int duration);

        void onVideoError(String id, int progress, int extra);
    }

    /**
     * This factory and ViewFragmentFactory carry only errors, with a numeric code and a message.
     */
    interface ContextFragmentFactory {
        void onError(int code, String message);
    }

    interface ViewFragmentFactory {
        void onError(int code, String message);
    }
}
