// Stand-in for the Alimama Tanx ad SDK, which no registry serves: only the members the app calls.
// It serves no real ads: a load answers on the main thread with one plain ad when TanxSdk.fill is
// set, else with a no-fill error; a shown splash plays for TanxSdk.playMillis and finishes.
// Its ad views are TanxAdViews timed by the app's ExposureMonitor; exposures go to TanxSdk.exposures.
package com.alimm.tanx.ui.ad.loader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxSdk;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import java.util.ArrayList;
import java.util.List;

import ad.exposure.ExposureMonitor;

public class TanxAdLoader implements ITanxAdLoader {

    static TanxAdView adView(Context context) {
        TextView text = new TextView(context);
        text.setText("Tanx ad");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(187, 222, 251));
        text.setTextColor(Color.BLACK);
        TanxAdView view = new TanxAdView(context);
        view.addView(text);
        view.setAdMonitor(new ExposureMonitor(view, TanxSdk.exposures::add));
        return view;
    }

    static void onAttached(View view, Runnable first) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean seen;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!seen) {
                    seen = true;
                    TanxSdk.MAIN.post(first);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static class SplashAd implements ITanxSplashExpressAd {
        private final Context context = TanxSdk.getApplication();
        private OnSplashAdListener listener;
        private View view;

        @Override
        public void setOnSplashAdListener(OnSplashAdListener listener) {
            this.listener = listener;
        }

        /** Shows when attached and finishes after TanxSdk.playMillis. */
        @Override
        public View getAdView() {
            if (view == null) {
                view = adView(context);
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                });
                onAttached(view, () -> {
                    if (listener != null) {
                        listener.onAdShow();
                        TanxSdk.MAIN.postDelayed(listener::onAdFinish, TanxSdk.playMillis);
                    }
                });
            }
            return view;
        }

        private final BidInfo bidInfo = TanxSdk.ecpm > 0 ? new BidInfo(TanxSdk.ecpm, TanxSdk.winNoticeUrl) : null;

        @Override
        public void setBiddingResult(TanxBiddingInfo info) {
        }

        @Override
        public BidInfo getBidInfo() {
            return bidInfo;
        }
    }

    static class FeedAd implements ITanxFeedExpressAd {
        private final Context context = TanxSdk.getApplication();
        private OnFeedAdListener listener;
        private View view;

        @Override
        public View getAdView() {
            if (view == null) {
                view = adView(context);
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(this);
                    }
                });
                onAttached(view, () -> {
                    if (listener != null) {
                        listener.onAdShow(this);
                    }
                });
            }
            return view;
        }

        @Override
        public void setOnFeedAdListener(OnFeedAdListener listener) {
            this.listener = listener;
        }

        @Override
        public BidInfo getBidInfo() {
            return null;
        }
    }

    @Override
    public void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> listener, long timeout) {
        // The timeout argument is ignored because the answer is posted at once. So onTimeOut is
        // never called here, whereas the SDK reports a load that outlasts the timeout through
        // onTimeOut.
        TanxSdk.MAIN.post(() -> {
            if (!TanxSdk.fill) {
                listener.onError(new TanxError("no ad"));
                return;
            }
            List<ITanxSplashExpressAd> ads = new ArrayList<>();
            ads.add(new SplashAd());
            listener.onLoaded(ads);
        });
    }

    @Override
    public void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> listener) {
        TanxSdk.MAIN.post(() -> {
            if (!TanxSdk.fill) {
                listener.onError(new TanxError("no ad"));
                return;
            }
            List<ITanxFeedExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new FeedAd());
            }
            listener.onLoaded(ads);
        });
    }

    /** Every ad the app bid with wins. */
    @Override
    public void biddingResult(List<ITanxSplashExpressAd> ads, ITanxRequestLoader.OnBiddingListener<ITanxSplashExpressAd> listener) {
        TanxSdk.MAIN.post(() -> listener.onResult(ads));
    }
}
