/*
 * Frame layout that tells a listener when it scrolls onto the screen inside an Activity. A scroll
 * listener is added on attach and removed on detach. On each scroll change, the view counts as
 * visible when its top is above the bottom of the display and it is VISIBLE. The exposed flag
 * makes the callback fire once each time the view enters, and it is reset when the view leaves.
 */
package com.mob.newssdk.widget.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import util.ScreenUtils;

public class AdFrameLayout extends FrameLayout {

    public interface AdVisibilityListener {
        void onAdVisible(View view);
    }

    public AdVisibilityListener visibilityCallback;
    public boolean exposed;
    /**
     * Only the top edge is checked, so a view scrolled above the screen still counts as visible.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            Context c = getContext();
            if (c != null && c instanceof Activity) {
                int screenHeight = ScreenUtils.getDisplayHeight();
                int[] location = new int[2];
                AdFrameLayout.this.getLocationOnScreen(location);
                if (location[1] < screenHeight && AdFrameLayout.this.getVisibility() == View.VISIBLE) {
                    // With no callback, exposed stays false, so a callback set later still fires
                    // on the next scroll.
                    if (visibilityCallback != null && !exposed) {
                        visibilityCallback.onAdVisible(AdFrameLayout.this);
                        exposed = true;
                    }
                } else {
                    exposed = false;
                }
            }
        }
    };

    public AdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void setAdVisibilityCallBack(AdVisibilityListener callBack) {
        this.visibilityCallback = callBack;
    }

}
