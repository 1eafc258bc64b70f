// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    /** The no-fill answer. */
    public static final int NO_FILL = 40003;

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface EntryElementListener<T> {
        void onEntryLoad(T entry);

        void onError(int code, String message);
    }

    private interface Answer {
        void run();
    }

    /**
     * The scene is ignored and no request is made, unlike the public SDK, which fetches ads for
     * the scene's position id; only KsAdSDK.fill decides between an ad and the no-fill error.
     */
    private static void answer(Answer filled, ErrorSink error) {
        KsAd.MAIN.post(() -> {
            if (KsAdSDK.fill) {
                filled.run();
            } else {
                error.onError(NO_FILL, "no ad");
            }
        });
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private static <T> List<T> many(int count, java.util.function.Supplier<T> make) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            list.add(make.get());
        }
        return list;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        }, listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(() -> {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        }, listener::onError);
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        answer(() -> listener.onFeedAdLoad(many(scene.adNum, KsFeedAd::new)), listener::onError);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(() -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        }, listener::onError);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(() -> listener.onDrawAdLoad(many(scene.adNum, KsDrawAd::new)), listener::onError);
    }

    public void loadEntryElement(KsScene scene, EntryElementListener<KsEntryElement> listener) {
        answer(() -> listener.onEntryLoad(new KsEntryElement()), listener::onError);
    }

    /**
     * The scene is ignored and the page is built at once, with no request; its fragment plays
     * numbered plain items instead of served videos.
     */
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public KsContentPage loadLivePage(KsScene scene) {
        return new KsContentPage();
    }

    public KsFeedPage loadFeedPage(KsScene scene) {
        return new KsFeedPage();
    }

    public KsFeedPage loadHorizontalFeedPage(KsScene scene) {
        return new KsFeedPage();
    }
}
