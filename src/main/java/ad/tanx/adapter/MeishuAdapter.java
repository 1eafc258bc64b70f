/*
 * Connects the app's AdAdapter interface to the vendor SDK. init configures the SDK, and each load
 * method builds a vendor loader, starts loadAd, and turns the vendor's listener events into calls
 * on the app's callback. For splash and reward ads, onAdReady hands the app a show object that
 * carries the floor and the live price, and the caller decides when to show it. Banner,
 * interstitial and full-screen video ads are displayed inside onAdReady as soon as they arrive.
 * Native results become AdManager.AdItem objects that bind themselves into a container when
 * rendered. The handler set in init is the only shared state.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.model.AdConfig.AppCredentials;
import app.model.AdConfig.VendorConfig;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdListener;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdLoader;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.ad.prerender.PreRenderAdLoader;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;

import com.mob.adsdk.AdManager;

import util.IdGenerator;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 美数
 */
public class MeishuAdapter implements AdAdapter {

    /**
     * Assigned only in init, so loadVideoAds and loadViewAd, which post through it, need init to
     * have run first or handler is still null.
     */
    public Handler handler;

    @Override
    public void init(Context context, AppCredentials credentials, InitConfig config, InitCallback callback) {
        // A no-argument Handler binds to the calling thread's Looper, so init must be called on a
        // thread that has one, such as the main thread; later posts run on that thread.
        handler = new Handler();
        // 初始化
        AdSdk.init(context,new MSAdConfig.Builder()
                .appId(credentials.getAppId())
                .isTest(false)
                .enableDebug(config.isDebug())
                .downloadConfirm(1)
                .showRewardCloseBtn(true)
                .build());
        // Success is reported as soon as AdSdk.init returns; no result from the SDK is awaited or
        // checked, and the error path of the callback is never used here.
        callback.onSuccess();
    }

    @Override
    public void loadFeedAd(Activity activity, VendorConfig config, boolean isPreferMobNet, final ViewGroup container, final View skipContainer, int skipTimeOut, final SplashAdListener2 listener) {
        // Requests a splash ad through SplashAdLoader bound to the given container; skipTimeOut is
        // passed as the loader's last argument, and loadAd starts the request at once.
        new SplashAdLoader(activity, container, config.getUnitId(), new com.meishu.sdk.core.ad.splash.SplashAdListener() {

            @Override
            public void onAdReady(final ISplashAd ad) {
                // A null ad is reported through onError with the fixed code -80001 instead of
                // onAdLoaded, and no listeners are attached.
                if (ad == null) {
                    listener.onError(-80001, StringUtils.decode(""));
                    return;
                }
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClick();
                    }
                });
                // The app receives a ShowCallback rather than the ad. Nothing is displayed until
                // it calls show, which renders into whatever container it passes then, not
                // necessarily the one given to the loader.
                listener.onAdLoaded(new ShowCallback() {
                    @Override
                    public int getDefaultEcpm() {
                        // The configured floor from VendorConfig, independent of the loaded ad,
                        // serves as the default eCPM.
                        return config.getFloor();
                    }

                    @Override
                    public void sendWinNotification(int secondPrice) {}

                    @Override
                    public void show(Activity activity, ViewGroup container) {
                        ad.showAd(container);
                    }

                    @Override
                    public void sendLossNotification(int winPrice, int lossReason, String adnId) {
                    }

                    @Override
                    public int getECPM() {
                        // The price is read from the ad's data on every call, so it reflects the
                        // creative that actually loaded; callers can compare it against
                        // getDefaultEcpm.
                        return ad.getData().getPrice();
                    }
                });
            }

            // The load is reported only from onAdReady, so this SDK event does nothing.
            @Override
            public void onAdLoaded(ISplashAd ad) {
            }

            @Override
            public void onAdError() {
            }

            // Platform errors and render failures both end in onError. The render callback
            // receives msg before code, so the order is reversed when forwarded.
            @Override
            public void onAdPlatformError(AdPlatformError error) {
                listener.onError(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                listener.onError(code, msg);
            }

            @Override
            public void onAdPresent(ISplashAd scene) {
            }

            @Override
            public void onAdTick(long millisUtilFinished) {
            }

            @Override
            public void onAdExposure() {
                listener.onAdShow();
            }

            // For splash ads closing maps to onAdDismiss, while the other formats in this adapter
            // map it to onAdClose.
            @Override
            public void onAdClosed() {
                listener.onAdDismiss();
            }

            @Override
            public void onAdTimeOver(ISplashAd scene) {
            }

            @Override
            public void onAdSkip(final ISplashAd ad) {
            }
        }, skipTimeOut).loadAd();
    }

    @Override
    public void loadRewardAd(Activity activity, VendorConfig config, boolean isPreferMobNet, boolean[] isDownloadAppConfirm, String customData, String userId, final RewardCallback listener) {
        // Same pattern as the splash path: the SDK's onAdReady produces the app's onAdLoaded, and
        // showing waits for the caller.
        new RewardVideoLoader(activity, config.getUnitId(), new RewardVideoAdListener() {

            @Override
            public void onAdReady(final RewardVideoAd ad) {
                // A null ad yields -80001 and stops here, so neither the click nor the media
                // listener is attached.
                if (ad == null) {
                    listener.onError(-80001, StringUtils.decode(""));
                    return;
                }
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClick();
                    }
                });
                // Only video completion is forwarded from the media listener, giving the caller an
                // end-of-playback signal separate from onReward.
                ad.setMediaListener(new RewardAdMediaListener() {
                    @Override
                    public void onVideoCompleted() {
                        listener.onVideoComplete();
                    }
                });
                // A RewardShowable is handed back, and the video plays full screen only when show
                // is called; showAd takes no container.
                listener.onAdLoaded(new RewardShowable() {
                    @Override
                    public int getDefaultEcpm() {
                        return config.getFloor();
                    }

                    @Override
                    public void sendWinNotification(int secondPrice) {}

                    @Override
                    public void show(Activity activity) {
                        ad.showAd();
                    }

                    @Override
                    public void sendLossNotification(int winPrice, int lossReason, String adnId) {
                    }

                    @Override
                    public int getECPM() {
                        return ad.getData().getPrice();
                    }
                });
            }

            @Override
            public void onAdLoaded(RewardVideoAd ad) {
            }

            @Override
            public void onAdError() {
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                listener.onError(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                listener.onError(code, msg);
            }

            @Override
            public void onAdExposure() {
                listener.onAdShow();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClose();
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The SDK's reward map is not forwarded; the callback always receives null, so
                // reward details are not available to callers.
                listener.onReward(null);
            }

            @Override
            public void onVideoCached() {
                // Caching is passed through so the caller can tell when the video is ready to play
                // smoothly.
                listener.onVideoCached();
            }
        }).loadAd();
    }

    @Override
    public void loadDrawAd(final Activity activity, final VendorConfig config, final ViewGroup container, float x, float y, final BannerCallback listener) {
        // A one-element array holds the loader so the anonymous listener, created before the
        // loader exists, can later reach it through a final reference; a plain local variable
        // cannot be referenced in its own initializer.
        final BannerAdLoader[] loaders = new BannerAdLoader[1];
        loaders[0] = new BannerAdLoader(activity, config.getUnitId(), new BannerAdListener() {
            @Override
            public void onAdReady(final IBannerAd ad) {
                // With a null ad only the error is reported; no RefreshableAd is produced for this
                // request from onAdReady.
                if (ad == null) {
                    listener.onError(-80001, StringUtils.decode(""));
                    return;
                }
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClick();
                    }
                });
                // The banner is put into the container as soon as it is ready; the app does not
                // choose when it appears.
                ad.showAd(container);
            }
            @Override
            public void onAdError() {
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                listener.onError(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                listener.onError(code, msg);
            }

            @Override
            public void onAdExposure() {
                listener.onAdShow();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClose();
            }

            @Override
            public void onAdLoaded(IBannerAd ad) {
                // The load is reported here as a RefreshableAd whose destroy releases the loader
                // through loaders[0], which is filled before loadAd starts, so the slot is set by
                // the time this runs.
                listener.onAdLoaded(new AdManager.RefreshableAd() {
                    @Override
                    public void destroy() {
                        loaders[0].destroy();
                    }
                    @Override
                    public void setRefreshInterval(int interval) {}
                });
            }
        });
        // loadAd is called only after the array slot is assigned, so any callback reading
        // loaders[0] finds the loader.
        loaders[0].loadAd();
    }

    @Override
    public void loadNativeExpressAds(final Activity activity, final VendorConfig config, float width, int adCount, final NativeExpressAdListener listener) {
        // Requests adCount pre-rendered ads in one call; width and the fixed 320.0F are passed to
        // the loader after the listener.
        new PreRenderAdLoader(activity, config.getUnitId(), adCount, new RecyclerAdListener() {
            @Override
            public void onAdReady(final List<RecyclerAdData> list) {
                // A null or empty result produces a single error with a null id rather than an
                // empty list, so onAdLoad always receives at least one item.
                if (list == null || list.isEmpty()) {
                    listener.onError(null, -80001, StringUtils.decode(""));
                    return;
                }
                // Sized to the SDK list; one AdItem is created per RecyclerAdData, in the order
                // the SDK returned them.
                List<AdManager.AdItem> result = new ArrayList<>(list.size());
                for (final RecyclerAdData data : list) {
                    // Each ad gets its own generated id, captured by its AdItem, so click reports
                    // identify which item was clicked. Show and close events carry null instead,
                    // because those listener methods receive no ad.
                    final String id = IdGenerator.generate();
                    result.add(new AdManager.AdItem() {
                        @Override
                        public String getId() {
                            return id;
                        }

                        @Override
                        public void destroy() {
                            // Destroying an item releases only that ad's data; the other items in
                            // the batch are unaffected.
                            data.destroy();
                        }

                        @Override
                        public void render(ViewGroup container) {
                            // An Android View can have only one parent, so the ad view is detached
                            // from any earlier container before binding; this lets render be
                            // called again with a different container without an exception.
                            if (data.getAdView().getParent() != null) {
                                ((ViewGroup)data.getAdView().getParent()).removeView(data.getAdView());
                            }
                            // The target container is emptied, and then the whole container is
                            // registered as the clickable area for the ad.
                            container.removeAllViews();
                            List<View> clickViews = new ArrayList<>();
                            clickViews.add(container);
                            data.bindAdToView(activity, container, clickViews, new RecylcerAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    listener.onAdClick(id);
                                }
                            });
                            // The media view is bound into the same container; its video events
                            // are received but none are passed to the app.
                            data.bindMediaView(container, new RecyclerAdMediaListener() {
                                @Override
                                public void onVideoLoaded() {

                                }

                                @Override
                                public void onVideoStart() {

                                }

                                @Override
                                public void onVideoPause() {

                                }

                                @Override
                                public void onVideoCompleted() {

                                }

                                @Override
                                public void onVideoError() {

                                }
                            });
                        }
                    });
                }
                // The whole batch is delivered at once, after every item has been wrapped.
                listener.onAdLoad(result);
            }

            @Override
            public void onAdLoaded(List<RecyclerAdData> list) {
            }

            @Override
            public void onAdError() {
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                listener.onError(null, error.getCode(), error.getMessage());
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                listener.onError(null, code, msg);
            }

            @Override
            public void onAdExposure() {
                listener.onAdShow(null);
            }

            @Override
            public void onAdClosed() {
                listener.onAdClose(null);
            }
        }, width, 320.0F).loadAd();
    }

    @Override
    public void loadInterstitial(Activity activity, VendorConfig config, float requestedSize, final InterstitialCallback listener) {
        // Unlike splash and reward, the ad is shown the moment it is ready; the app learns of the
        // load only through onAdLoaded.
        new InterstitialAdLoader(activity, config.getUnitId(), new InterstitialAdListener() {
            @Override
            public void onAdReady(InterstitialAd ad) {
                if (ad == null) {
                    listener.onError(-80001, StringUtils.decode(""));
                    return;
                }
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClick();
                    }
                });
                // showAd is called right after the click listener is set, so clicks are captured
                // from the first frame shown.
                ad.showAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The SDK's separate load event is the one that tells the caller the interstitial
                // loaded; onAdReady does not.
                listener.onAdLoad();
            }

            @Override
            public void onAdError() {
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                listener.onError(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                listener.onError(code, msg);
            }

            @Override
            public void onAdExposure() {
                listener.onAdShow();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClose();
            }
        }).loadAd();
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, final VendorConfig config, final InterstitialCallback listener) {
        // Same flow as loadInterstitial: show on onAdReady, report the load from onAdLoaded, and
        // send errors through the shared callback.
        new FullScreenVideoAdLoader(activity, config.getUnitId(), new FullScreenVideoAdListener() {
            @Override
            public void onAdReady(IFullScreenVideoAd ad) {
                if (ad == null) {
                    listener.onError(-80001, StringUtils.decode(""));
                    return;
                }
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClick();
                    }
                });
                ad.showAd();
            }

            @Override
            public void onAdLoaded(IFullScreenVideoAd ad) {
                listener.onAdLoad();
            }

            @Override
            public void onAdError() {
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                listener.onError(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                listener.onError(code, msg);
            }

            @Override
            public void onAdExposure() {
                listener.onAdShow();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClose();
            }
        }).loadAd();

    }

    @Override
    public void loadVideoAds(Activity activity, VendorConfig config, int layoutId, final ObjectErrorCallback listener) {
        // This format is not offered through this vendor. The -80001 error is posted through
        // handler instead of called directly, so the listener runs after this method returns, on
        // the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -80001, StringUtils.decode(""));
            }
        });
    }

    @Override
    public void loadViewAd(Activity activity, VendorConfig config, final CodeErrorCallback listener) {
        // Same immediate failure as loadVideoAds, posted so the callback never fires before this
        // method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-80001, StringUtils.decode(""));
            }
        });
    }

    @Override
    public Fragment createFragment(Activity activity, VendorConfig config, ActivityFragmentFactory factory) {
        // No fragment-based formats come from this vendor; all three createFragment overloads
        // return null, so callers must handle a null fragment.
        return null;
    }

    @Override
    public Fragment createFragment(VendorConfig config, ContextFragmentFactory factory) {
        return null;
    }

    @Override
    public Fragment createFragment(VendorConfig config, ViewFragmentFactory factory) {
        return null;
    }

    @Override
    public boolean shouldInitFirst() {
        // Both flags are fixed at false for this adapter; neither depends on the credentials or
        // the configuration passed to init.
        return false;
    }

    @Override
    public boolean needsUserConfig() {
        return false;
    }
}
