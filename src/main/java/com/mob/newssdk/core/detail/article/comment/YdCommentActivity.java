/*
 * Shows a comment screen on the web layout with the common toolbar. start passes a style and a
 * news URL as extras, initPresenter builds a CommentPresenter bound to this view, and initViews
 * sets the toolbar title after the base views are ready. Clicks go straight to the base class, and
 * the error, loading and empty callbacks do nothing.
 */
package com.mob.newssdk.core.detail.article.comment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mob.newssdk.R;

import comment.CommentPresenter;
import comment.CommentView;
import news.base.BaseNewsActivity;

/**
 * comment activity
 *
 */
public class YdCommentActivity extends BaseNewsActivity<CommentPresenter> implements CommentView {

    private TextView titleView;

    public static void start(Activity activity, int style, String url) {
        // Any exception from building or starting the Intent is caught and printed, so a failed
        // launch never reaches the caller.
        try {
            Intent intent = new Intent(activity, YdCommentActivity.class);
            intent.putExtra("style", style);
            intent.putExtra("news_url", url);
            activity.startActivity(intent);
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
    public void initPresenter() {
        // The presenter is not stored here; it receives this activity as its view.
        new CommentPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // This runs after super.initViews so the toolbar layout is already inflated when the title
        // view is looked up.
        titleView = (TextView) findViewById(R.id.toolbar_text);
        titleView.setText("\u8bc4\u8bba");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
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
