// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsEntryElement extends KsAd {

    public @interface EntranceType {
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int entranceType, int thirdShowAdStyle, View videoView);
    }

    public View getEntryView(Context context, final OnFeedClickListener listener) {
        View view = adView(context, "Kuaishou entry");
        view.setOnClickListener(v -> listener.handleFeedClick(0, 0, v));
        return view;
    }
}
