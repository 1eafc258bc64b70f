/*
 * Shows the gallery detail screen. start passes an ItemEvent card as a Parcelable extra,
 * initPresenter builds an ItemAdapter bound to this activity, and initViews registers the comment
 * area as a click target. onClick runs the base handling first, and a tap on the comment area then
 * opens YdCommentActivity.
 */
package com.mob.newssdk.core.detail.article.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.core.detail.article.comment.YdCommentActivity;

import app.adapter.ItemAdapter;
import app.adapter.ItemType;
import news.base.BaseNewsActivity;
import news.model.ItemEvent;

/**
 * gallery detail activity
 *
 */
public class YdGalleryActivity extends BaseNewsActivity<ItemAdapter> implements ItemType {
    private FrameLayout commentLayout;

    public static void start(Context context, ItemEvent card) {
        try {
            Intent intent = new Intent(context, YdGalleryActivity.class);
            // A card that is not Parcelable throws here; the exception is caught and printed, and
            // no screen opens.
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
        return R.layout.news_toolbar_common_gallery_layout;
    }

    @Override
    public void initPresenter() {
        new ItemAdapter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        commentLayout = (FrameLayout) findViewById(R.id.gallery_comment);
        // The click listener is this activity, so taps reach onClick below.
        commentLayout.setOnClickListener(this);
        TextView countView = (TextView) findViewById(R.id.text_comment);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs for every click before the comment-area check.
        super.onClick(v);
        if (v.getId() == R.id.gallery_comment) {
            openComments();
        }
    }

    private void openComments () {
        // Opens comments with style 4 and an empty news URL, so no article address is passed on.
        YdCommentActivity.start(YdGalleryActivity.this, 4, "");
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
