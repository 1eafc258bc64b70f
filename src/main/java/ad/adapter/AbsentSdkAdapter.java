/*
 * Gives every ad network without an SDK in this build the same behaviour. Init reports failure
 * through the callback at once. Both flags are false. Every load method throws
 * UnsupportedOperationException, and the three fragment factories return null. Subclasses add
 * nothing, so each one differs from the others only in its class name.
 */
package ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ad.tanx.adapter.AdAdapter;
import app.model.AdConfig;

/**
 * A network that the strategy config may name but whose adapter and SDK this app does not carry:
 * its init fails, so AdManager never registers it and never asks it for an ad.
 */
public abstract class AbsentSdkAdapter implements AdAdapter {

    @Override
    public void init(Context context, AdConfig.AppCredentials credentials, InitConfig config, InitCallback callback) {
        // getClass() is the concrete subclass, so the message names that network, e.g.
        // "GdtAdapter: SDK not in this build". onSuccess is never called, and the other arguments
        // are not read.
        callback.onFailure(getClass().getSimpleName() + ": SDK not in this build");
    }

    @Override
    public boolean shouldInitFirst() {
        // false: the adapter is not started ahead of the others, so nothing waits on its init.
        return false;
    }

    @Override
    public boolean needsUserConfig() {
        // false: init reads none of its arguments but the callback, so it never needs the stored
        // device id.
        return false;
    }

    @Override
    public void loadFeedAd(Activity activity, AdConfig.VendorConfig vendor, boolean bidding, ViewGroup container, View skipContainer, int timeout, SplashAdListener2 listener) {
        // The listener is never called; the exception goes to whoever called the load method.
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadRewardAd(Activity activity, AdConfig.VendorConfig vendor, boolean bidding, boolean[] fired, String clientId, String userId, RewardCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadDrawAd(Activity activity, AdConfig.VendorConfig vendor, ViewGroup container, float width, float height, BannerCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadNativeExpressAds(Activity activity, AdConfig.VendorConfig vendor, float width, int count, NativeExpressAdListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadInterstitial(Activity activity, AdConfig.VendorConfig vendor, float width, InterstitialCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, AdConfig.VendorConfig vendor, InterstitialCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadVideoAds(Activity activity, AdConfig.VendorConfig vendor, int count, ObjectErrorCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadViewAd(Activity activity, AdConfig.VendorConfig vendor, CodeErrorCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Fragment createFragment(Activity activity, AdConfig.VendorConfig vendor, ActivityFragmentFactory factory) {
        // The fragment factories return null instead of throwing, so their callers get no fragment
        // and must check for null.
        return null;
    }

    @Override
    public Fragment createFragment(AdConfig.VendorConfig vendor, ContextFragmentFactory factory) {
        return null;
    }

    @Override
    public Fragment createFragment(AdConfig.VendorConfig vendor, ViewFragmentFactory factory) {
        return null;
    }
}
