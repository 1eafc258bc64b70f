/*
 * Lets a flag turn off a ViewPager's swiping while setCurrentItem and a tab bar still change
 * pages.
 */
package com.shop.kt.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off, so that its pages change only through code or a
 * tab bar.
 */
public class KtScrollViewPage extends ViewPager {
    public boolean slidingEnable = true;

    public KtScrollViewPage(@NonNull Context context) {
        this(context, null);
    }

    public KtScrollViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean enable) {
        slidingEnable = enable;
    }

    /**
     * Returning false while disabled never takes a gesture away from the pages, so their own
     * scrolling and taps still work.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slidingEnable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also refuses drags that reach the pager itself, so a swipe on a bare area does not move
        // it either.
        return slidingEnable && super.onTouchEvent(ev);
    }
}
