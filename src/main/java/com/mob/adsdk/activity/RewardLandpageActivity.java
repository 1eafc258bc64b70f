/*
 * Runs the landing-page form of a self-served reward ad. startActivity hands the entity and
 * callback over through static slots, which onCreate takes and clears. onCreate then builds a
 * full-screen WebView with a close control on top, reports the show to the callback and AdTracker,
 * and schedules the reward on the main handler. finish cancels that schedule and sends onAdClose
 * once, so closing before the delay means no reward.
 */
package com.mob.adsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.tanx.adapter.AdAdapter;
import app.ad.AdEntity;
import tracker.AdTracker;

/**
 * Shows a self-served reward ad's landing page; after the ad's skip time (or 15 s) on the page the
 * reward is earned. The close control ends the page with onAdClose.
 */
public class RewardLandpageActivity extends Activity {
    /**
     * Static slots carry the objects that an Intent cannot hold; only one launch can be pending,
     * and a second startActivity before onCreate overwrites the first.
     */
    static AdEntity pendingEntity;
    static AdAdapter.RewardCallback pendingCallback;
    final Handler handler = new Handler(Looper.getMainLooper());
    AdAdapter.RewardCallback callback;

    public static void startActivity(Activity activity, AdEntity entity, AdAdapter.RewardCallback callback) {
        pendingEntity = entity;
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, RewardLandpageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdEntity entity = pendingEntity;
        callback = pendingCallback;
        // Clearing the slots means a recreated instance finds nothing and finishes at once; if
        // only the callback arrived, finish still sends it onAdClose.
        pendingEntity = null;
        pendingCallback = null;
        if (entity == null || callback == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        WebView web = new WebView(this);
        root.addView(web, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(this);
        close.setText("×");
        close.setTextSize(24);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        setContentView(root);
        web.loadUrl(entity.getLandingUrl());
        callback.onAdShow();
        AdTracker.getInstance().track(entity, AdTracker.SHOW, 0, 0);
        // A skip time of 0 or less falls back to 15 s: skip time 5 gives a 5000 ms delay, skip
        // time 0 gives 15000 ms.
        int seconds = entity.getSkipTime() > 0 ? entity.getSkipTime() : 15;
        handler.postDelayed(() -> {
            if (callback != null) {
                callback.onVideoComplete();
                callback.onReward(null);
            }
        }, seconds * 1000L);
    }

    @Override
    public void finish() {
        super.finish();
        // Dropping the queued reward task keeps a closed page from rewarding later; nulling the
        // callback makes onAdClose fire at most once even if finish runs again.
        handler.removeCallbacksAndMessages(null);
        if (callback != null) {
            callback.onAdClose();
            callback = null;
        }
    }
}
