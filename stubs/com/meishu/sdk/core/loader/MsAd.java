// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core.loader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meishu.sdk.core.AdSdk;

/** One stand-in ad: a plain view; shown, it is exposed, and closes after AdSdk.playMillis. */
public class MsAd {
    protected final IAdLoadListener<?> listener;
    protected InteractionListener interactionListener;
    private View view;

    public MsAd(IAdLoadListener<?> listener) {
        this.listener = listener;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public AdData getData() {
        return new AdData();
    }

    protected View view(Context context) {
        if (view == null) {
            TextView text = new TextView(context);
            text.setText("Meishu ad");
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.rgb(200, 230, 201));
            text.setTextColor(Color.BLACK);
            text.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onAdClicked();
                }
            });
            view = text;
        }
        return view;
    }

    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(view(container.getContext()));
        play();
    }

    public void showAd() {
        play();
    }

    protected void play() {
        AdSdk.MAIN.post(listener::onAdExposure);
        AdSdk.MAIN.postDelayed(this::finish, AdSdk.playMillis);
    }

    protected void finish() {
        listener.onAdClosed();
    }
}
