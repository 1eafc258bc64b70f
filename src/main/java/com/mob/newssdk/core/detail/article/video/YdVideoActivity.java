/*
 * Shows the video detail screen. It launches from a card or from a style, URL and doc id. initData
 * sets up VideoScreenHelper and subscribes to NetworkMonitor, and onDestroy unsubscribes, so the
 * listener lasts as long as the activity. getRootView and getVideoContainer give the base class
 * the layout root and the full-screen container. setFullScreen locks landscape or portrait to
 * match fullScreenMode, back press leaves full screen before leaving the screen, and web view
 * state is kept across instance-state saves.
 */
package com.mob.newssdk.core.detail.article.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mob.newssdk.R;

import network.NetworkMonitor;
import news.base.BaseNewsActivity;
import news.model.ItemEvent;
import utils.OrientationHelper;
import utils.VideoScreenHelper;
import app.presenter.Presenter;
import app.presenter.PresenterImpl;

/**
 * video detail activity
 *
 */
public class YdVideoActivity extends BaseNewsActivity<PresenterImpl> implements Presenter, NetworkMonitor.Listener {
    /**
     * Last orientation seen; starts as portrait and is updated in onConfigurationChanged before
     * the base class handles the change.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public static void start(Context context, ItemEvent card) {
        try {
            Intent intent = new Intent(context, YdVideoActivity.class);
            intent.putExtra("card", (Parcelable) card);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_web2;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.news_toolbar_common_video_layout;
    }

    @Override
    public void initData() {
        super.initData();
        VideoScreenHelper.init(this);
        // Registration is paired with removeListener in onDestroy; without that call the singleton
        // monitor would keep this activity referenced.
        NetworkMonitor.getInstance().addListener(this);
    }

    @Override
    public void initPresenter() {
        new PresenterImpl(this);
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.layout_root);
    }

    @Override
    public ViewGroup getVideoContainer() {
        return (ViewGroup) findViewById(R.id.layout_video_full);
    }

    @Override
    public void onBackPressed() {
        // In full-screen mode 1, back only exits full screen, so a second press is needed to close
        // the screen.
        if (fullScreenMode == 1) {
            setFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the base teardown runs.
        NetworkMonitor.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onFullScreenChanged(boolean isFull) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // State is restored into webView after the base restore; webView must already exist at
        // this point.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        super.setFullScreen(fullScreen);
        // fullScreenMode is read after super.setFullScreen has run, so 1 gives landscape, 0 gives
        // portrait, and any other value leaves orientation as it is.
        if (fullScreenMode == 1) {
            OrientationHelper.setLandscape(this);
        } else if (fullScreenMode == 0) {
            OrientationHelper.setPortrait(this);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Every progress update hides the progress bar whatever the value, so it is never shown
        // during loading.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Same extras as the news screen's URL launcher, but opens the video screen; failures are
     * caught and printed.
     */
    public static void startFromUrl(Activity ctx, String docId, int style, String url) {
        try {
            Intent intent = new Intent(ctx, YdVideoActivity.class);
            intent.putExtra("style", style);
            intent.putExtra("news_url", url);
            intent.putExtra("docid", docId);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onShowEmpty() {
    }

    @Override
    public void onShowError() {
    }

    @Override
    public void onShowLoading() {
    }
}
