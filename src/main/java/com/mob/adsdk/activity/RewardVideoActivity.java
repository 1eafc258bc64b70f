/*
 * Runs the video form of a self-served reward ad. The entity and callback arrive through static
 * slots that onCreate takes and clears. onCreate then builds a black full-screen VideoView with a
 * close control, starts playback and reports the show to the callback and AdTracker. The end of
 * playback grants the reward once through complete(), and finish sends onAdClose once, whether or
 * not the video ended.
 */
package com.mob.adsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import ad.tanx.adapter.AdAdapter;
import app.ad.AdEntity;
import tracker.AdTracker;

/**
 * Plays a self-served reward video. Shown: onAdShow; played to the end: onVideoComplete and the
 * reward; the close control then ends the page with onAdClose.
 */
public class RewardVideoActivity extends Activity {
    static AdEntity pendingEntity;
    static AdAdapter.RewardCallback pendingCallback;
    AdEntity entity;
    AdAdapter.RewardCallback callback;
    /**
     * Guards complete() so onVideoComplete and onReward run at most once per page.
     */
    boolean completed;

    public static void startActivity(Activity activity, AdEntity entity, AdAdapter.RewardCallback callback) {
        pendingEntity = entity;
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, RewardVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = pendingEntity;
        callback = pendingCallback;
        pendingEntity = null;
        pendingCallback = null;
        // A missing entity or callback, as in a recreated instance after the slots were cleared,
        // ends the page at once.
        if (entity == null || callback == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText("×");
        close.setTextSize(24);
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        setContentView(root);
        video.setOnCompletionListener(mp -> complete());
        // The error becomes callback.onError, with the player's what value as the code and "video
        // " plus extra as the message. Returning true marks the error handled, so VideoView shows
        // no dialog of its own and skips the completion listener, which means no reward.
        video.setOnErrorListener((mp, what, extra) -> {
            callback.onError(what, "video " + extra);
            return true;
        });
        video.setVideoURI(Uri.parse(entity.getVideoUrl()));
        video.start();
        // onAdShow follows start() directly, before any frame has played.
        callback.onAdShow();
        AdTracker.getInstance().track(entity, AdTracker.SHOW, 0, 0);
    }

    void complete() {
        if (completed) {
            return;
        }
        completed = true;
        callback.onVideoComplete();
        callback.onReward(null);
    }

    @Override
    public void finish() {
        super.finish();
        if (callback != null) {
            callback.onAdClose();
            callback = null;
        }
    }
}
