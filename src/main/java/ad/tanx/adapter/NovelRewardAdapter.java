/*
 * Adapts one ad SDK's reward ads to the AdAdapter interface and refuses every other ad format.
 * init runs setup only when a Verifier check passes: it initialises the SDK with the app id, sets
 * the title bar colours and creates the Handler that the refusal paths post to. loadRewardAd
 * builds a scene from the unit id and hands loading to the SDK, with a RewardLoadListener that
 * carries the caller's callback, the shared loaded flag, the activity and the config. The fragment
 * factories return null, and needsUserConfig and shouldInitFirst both report false.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.iBookStar.YmScene;
import com.iBookStar.views.YmConfig;

import util.StringUtils;
import util.Verifier;

public class NovelRewardAdapter implements AdAdapter {
    /**
     * Assigned only in init after a passing check, and every load method other than loadRewardAd
     * posts through it, so those methods need a successful init first.
     */
    public Handler handler;

    @Override
    public boolean shouldInitFirst() {
        return false; 
    }

    @Override
    public void init(Context context, app.model.AdConfig.AppCredentials credentials,
            AdAdapter.InitConfig initConfig, AdAdapter.InitCallback callback) {
        // When the check fails, the SDK is not initialised, the handler stays unset and the
        // callback gets onFailure instead of onSuccess.
        if (Verifier.check(StringUtils.getString(""))){
			
        	YmConfig.initNovel(context,credentials.getAppId());

            // 设置标题栏颜色
            YmConfig.setTitleBarColors(0xFFFFFFFF,0xFF000000);

            // The no-argument Handler binds to the looper of the thread that calls init, so later
            // refusals run on that thread after the load call has returned.
            this.handler = new Handler();
			callback.onSuccess();
			return;
        }
        callback.onFailure("");
    }

    @Override
    public void loadInterstitial(Activity activity, app.model.AdConfig.VendorConfig config,
                              float width, AdAdapter.InterstitialCallback callback) {
        // Interstitials are not offered: the callback always receives code -60000, delivered
        // through the handler and never synchronously.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringUtils.getString(""));
            }
        });
    }

    @Override
    public void loadNativeExpressAds(Activity activity, app.model.AdConfig.VendorConfig config,
                              float width, int count, AdAdapter.NativeExpressAdListener callback) {
        // Native express ads are refused the same way, with a null first argument and code -60000.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -60000, StringUtils.getString(""));
            }
        });
    }

    @Override
    public void loadDrawAd(Activity activity, app.model.AdConfig.VendorConfig config,
                              ViewGroup container, float width, float height,
                              AdAdapter.BannerCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringUtils.getString(""));
            }
        });
    }

	@Override
    public void loadFullScreenVideoAd(Activity activity, app.model.AdConfig.VendorConfig config,
                              AdAdapter.InterstitialCallback callback) {
        // Full-screen video is refused through the handler with code -60000, like the other
        // non-reward formats.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringUtils.getString(""));
            }
        });
    }

    @Override
    public void loadVideoAds(Activity activity, app.model.AdConfig.VendorConfig config, int count,
                               AdAdapter.ObjectErrorCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -60000, StringUtils.getString(""));
            }
        });
    }

    @Override
    public void loadViewAd(Activity activity, app.model.AdConfig.VendorConfig config,
                            AdAdapter.CodeErrorCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringUtils.getString(""));
            }
        });
    }

    @Override
    public void loadRewardAd(Activity activity, app.model.AdConfig.VendorConfig config,
                               boolean highPrecision, boolean[] loaded,
                               String txid, String requestId, AdAdapter.RewardCallback callback) {
        // The configured unit id becomes the SDK position id for the scene.
        String posId = config.getUnitId();
        YmScene scene = new YmScene.Builder().setPosId(posId).build();
        // Nothing is returned here; success or failure arrives later through RewardLoadListener,
        // which also checks the shared loaded flag before it reports an ad.
        YmConfig.getLoadManager().loadRewardAd(scene, new RewardLoadListener(this, callback, loaded, activity, config));
    }

    @Override
    public boolean needsUserConfig() {
        return false;
    }

    @Override
    public Fragment createFragment(Activity activity, app.model.AdConfig.VendorConfig config,
                                        AdAdapter.ActivityFragmentFactory factory) {
        // No fragment form exists for this vendor, so all three factory overloads return null.
        return null;
    }

    @Override
    public Fragment createFragment(app.model.AdConfig.VendorConfig config,
                                          AdAdapter.ContextFragmentFactory factory) {
        return null;
    }

    @Override
    public Fragment createFragment(app.model.AdConfig.VendorConfig config,
                                         AdAdapter.ViewFragmentFactory factory) {
        return null;
    }

    @Override
    public void loadFeedAd(Activity activity, app.model.AdConfig.VendorConfig config,
                        boolean isVideo, ViewGroup logo, View view, int width, 
                        AdAdapter.SplashAdListener2 callback) {
    }


}
