/*
 * Reports an exposure for the NewsData in its tag the first time, after each attach, that it
 * scrolls onto the screen in an Activity: its top above the display bottom and VISIBLE. After the
 * report the scroll listener is removed, so further scrolls send nothing until it is attached
 * again.
 */
package com.mob.newssdk.widget.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import news.data.NewsData;

import stats.ExposureStats;

import util.ScreenUtils;

public class AdLinearLayout extends LinearLayout {

    public ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            Context c = getContext();
            if (c != null && c instanceof Activity) {
                int screenHeight = ScreenUtils.getDisplayHeight();
                int[] location = new int[2];
                AdLinearLayout.this.getLocationOnScreen(location);
                if (location[1] < screenHeight && AdLinearLayout.this.getVisibility() == View.VISIBLE) {
                    // The report runs before the listener is removed, so one scroll event sends at
                    // most one report.
                    onExposed();
                    AdLinearLayout.this.getViewTreeObserver()
                            .removeOnScrollChangedListener(scrollListener);
                }
            }
        }
    };

    public AdLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends a report only when the tag is a NewsData; a null tag or any other tag does nothing.
     */
    public final void onExposed() {
        Object tag = getTag();
        if (tag != null && tag instanceof NewsData) {
            ExposureStats.reportExposure((NewsData) tag);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getViewTreeObserver()
                .addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver()
                .removeOnScrollChangedListener(scrollListener);
    }
}
