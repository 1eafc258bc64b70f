/*
 * Shows the news article screen. It has three launchers that differ only in their extras: start
 * passes a card, startNotIntercept adds a not_intercept flag, and startFromUrl passes a style, a
 * news URL and a doc id instead of a card. initPresenter builds a NewsPresenter for this activity,
 * and initWebView registers this activity as the web view's chrome-client callback after the base
 * setup.
 */
package com.mob.newssdk.core.detail.article.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.mob.newssdk.R;

import article.ChromeCallback;
import article.NewsPresenter;
import news.base.BaseNewsActivity;
import news.model.ItemEvent;

/**
 * news detail activity
 *
 */
public class YdNewsActivity extends BaseNewsActivity<NewsPresenter> implements ChromeCallback {

    public static void start(Context ctx, ItemEvent card) {
        try {
            Intent intent = new Intent(ctx, YdNewsActivity.class);
            // A non-Parcelable card makes this cast throw; the exception is caught and printed, so
            // nothing opens.
            intent.putExtra("card", (Parcelable) card);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_web;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.news_toolbar_common_layout;
    }

    @Override
    public void initWebView() {
        // The base setup runs first, and webView must be non-null by the time the callback is
        // attached.
        super.initWebView();
        webView.setChromeClientCallback(this);
    }

    @Override
    public void initPresenter() {
        new NewsPresenter(this);
    }

    public static void startNotIntercept(Context ctx, ItemEvent card, boolean notIntercept) {
        try {
            Intent intent = new Intent(ctx, YdNewsActivity.class);
            intent.putExtra("card", (Parcelable) card);
            intent.putExtra("not_intercept", notIntercept);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other launchers this needs an Activity and sends no card, only style, URL and doc
     * id.
     */
    public static void startFromUrl(Activity ctx, String docId, int style, String url) {
        try {
            Intent intent = new Intent(ctx, YdNewsActivity.class);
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
