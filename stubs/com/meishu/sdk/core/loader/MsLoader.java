// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core.loader;

import com.meishu.sdk.core.AdSdk;

/** Every loader: answers on the main thread with an ad or with a platform no-fill. */
public abstract class MsLoader<T> {
    public static final int NO_FILL = 40001;
    protected final IAdLoadListener<T> listener;

    protected MsLoader(IAdLoadListener<T> listener) {
        this.listener = listener;
    }

    protected abstract T create();

    public void loadAd() {
        AdSdk.MAIN.post(() -> {
            if (!AdSdk.fill) {
                listener.onAdPlatformError(new AdPlatformError(NO_FILL, "no ad"));
                return;
            }
            T ad = create();
            listener.onAdReady(ad);
            listener.onAdLoaded(ad);
        });
    }

    public void destroy() {
    }
}
