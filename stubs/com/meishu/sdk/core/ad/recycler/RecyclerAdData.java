// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.loader.MsAd;

import java.util.List;

/** A pre-rendered feed ad: bound to a container it shows there and is exposed. */
public class RecyclerAdData extends MsAd {
    private final Context context;

    public RecyclerAdData(Context context, RecyclerAdListener listener) {
        super(listener);
        this.context = context;
    }

    public View getAdView() {
        return view(context);
    }

    public void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews, final RecylcerAdInteractionListener listener) {
        setInteractionListener(listener::onAdClicked);
        container.addView(getAdView());
        AdSdk.MAIN.post(this.listener::onAdExposure);
    }

    public void bindMediaView(ViewGroup container, RecyclerAdMediaListener listener) {
    }

    public void destroy() {
    }
}
