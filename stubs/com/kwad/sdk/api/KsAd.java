// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/** What every stand-in ad shares: its bid price and a plain labelled view. */
public abstract class KsAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private int bidEcpm;

    public int getECPM() {
        return KsAdSDK.ecpm;
    }

    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
        KsAdSDK.winEcpm = ecpm;
    }

    public void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason) {
        KsAdSDK.lossReason = reason;
        KsAdSDK.lossWinEcpm = failedReason.winEcpm;
    }

    static TextView adView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 224, 178));
        view.setTextColor(Color.BLACK);
        return view;
    }

    /** Runs first soon after the view is attached to a window (once it has been drawn). */
    static void onShown(View view, final Runnable first) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    MAIN.post(first);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
