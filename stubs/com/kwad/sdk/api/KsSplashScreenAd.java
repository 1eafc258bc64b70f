// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    /** Starts when shown and ends after KsAdSDK.playMillis; a tap is a click. */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = adView(context, "Kuaishou ad");
        view.setOnClickListener(v -> listener.onAdClicked());
        onShown(view, () -> {
            listener.onAdShowStart();
            MAIN.postDelayed(listener::onAdShowEnd, KsAdSDK.playMillis);
        });
        return view;
    }
}
