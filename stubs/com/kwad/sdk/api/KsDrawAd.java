// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onVideoPlayStart();

        void onVideoPlayError();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows, starts playing, and ends after KsAdSDK.playMillis. */
    public View getDrawView(Context context) {
        View view = adView(context, "Kuaishou ad");
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        onShown(view, () -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
                MAIN.postDelayed(listener::onVideoPlayEnd, KsAdSDK.playMillis);
            }
        });
        return view;
    }
}
