/*
 * Indicator for a TabLayout that hides the tab layout's own indicator and draws a tinted drawable
 * centred at indicatorX. setupWithTabLayout registers for tab selection and adds a scroll listener
 * that copies the tab strip's horizontal scroll to this view. setupWithViewPager registers for
 * page callbacks. Page scrolling interpolates indicatorX between neighbouring tabs, tapping a tab
 * moves the pager, and selecting a page selects the matching tab. Each side drives the other only
 * while their positions differ. Position updates read tabLayout directly, so setupWithTabLayout
 * has to be called first.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shop.kt.R;

import kt.sdk.KtSdk;
import app.image.DrawableUtils;

/**
 * KT 平台的 TabLayout 的指示器
 */
public class KtIndicatorView extends View
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    /**
     * Bound tab layout. It is null until setupWithTabLayout runs.
     */
    public TabLayout tabLayout;

    /**
     * Created on each setupWithTabLayout call and registered only while the view is attached. It
     * is kept in a field so the attach and detach callbacks add and remove the same instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    public ViewPager viewPager;
    /**
     * Horizontal centre of the indicator in this view's coordinates. Zero or less means nothing is
     * drawn.
     */
    public int indicatorX;

    public KtIndicatorView(Context context) {
        this(context, null);
    }

    public KtIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KtIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.KtIndicatorView, defStyleAttr, 0);
        styledAttributes.getResourceId(
                R.styleable.KtIndicatorView_kt_indicator_background,
                R.drawable.kt_shape_indicator_primary);
        styledAttributes.recycle();
    }

    /**
     * 获取当前位置的 tabView
     */
    public final View getTabView(int position) {
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            // Relies on the TabLayout's first child being the strip that holds one view per tab.
            ViewGroup tabViewGroup = (ViewGroup) tabLayout.getChildAt(0);
            if (tabViewGroup != null) {
                return tabViewGroup.getChildAt(position);
            }
        }

        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorX > 0) {
            final int checkpoint = canvas.save();
            // The drawable is tinted with the SDK's auxiliary colour and rebuilt on every draw.
            Drawable drawable = DrawableUtils.createTintedIcon(getContext(),
                    KtSdk.getInstance().getAuxiliaryColor(), R.drawable.kt_vector_drawable_tab);
            final float srcWidth = drawable.getIntrinsicWidth();
            final float srcHeight = drawable.getIntrinsicHeight();
            final int drawHeight = canvas.getHeight();
            // The drawable is scaled to the view height while keeping its shape. A 40x20 drawable
            // in a 10px-tall view becomes 20px wide and is drawn from indicatorX - 10 to
            // indicatorX + 10.
            final int dstWidth = (int) (srcWidth * drawHeight / srcHeight);
            final int halfDstWidth = dstWidth / 2;
            drawable.setBounds(indicatorX - halfDstWidth, 0, indicatorX + halfDstWidth, drawHeight);
            drawable.draw(canvas);
            canvas.restoreToCount(checkpoint);
        }
    }

    /**
     * 空实现
     */
    public void setBgIndicator(int bgIndicatorResId) {
    }

    /**
     * 指定哪个页面
     */
    public void setCurrentItem(int position) {
        updateIndicatorX(position, 0);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the scroll listener again when the view returns to a window after
        // setupWithTabLayout.
        if (scrollListener != null) getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollListener != null) getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /**
     * 绑定 TabLayout
     */
    public void setupWithTabLayout(final TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) this);
        // Added to the window's observer while this view is attached, and removed when it leaves.
        if (scrollListener != null) getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Keeps this view scrolled like the tab strip. indicatorX comes from tab positions
                // inside the strip, so the indicator then lines up with the scrolled tabs.
                if (KtIndicatorView.this.tabLayout.getScrollX() !=
                        KtIndicatorView.this.getScrollX()) {
                    scrollTo(KtIndicatorView.this.tabLayout.getScrollX(),
                            KtIndicatorView.this.tabLayout.getScrollY());
                }
            }
        };
        // If the view is not attached yet, onAttachedToWindow registers the listener later.
        if (isAttachedToWindow()) getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        // Copies the tab layout's elevation, so elevation alone does not raise either view above
        // the other.
        ViewCompat.setElevation(this, ViewCompat.getElevation(this.tabLayout));

        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            getTabView(i).setBackgroundResource(0);
        }
    }

    /**
     * 设置 ViewPager
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    public final void updateIndicatorX(int position, float positionOffset) {
        final View tabView = getTabView(position);
        int left;
        int right;

        // Between two tabs, both edges are interpolated. At offset 0.25, moving from a tab at
        // 0..100 to one at 100..250 gives left 25 and right 137, so indicatorX = 81. The last tab,
        // or a zero offset, uses the tab's own edges.
        if (positionOffset > 0 && position < tabLayout.getTabCount() - 1) {
            final View nextTabView = getTabView(position + 1);
            left = (int) (positionOffset * nextTabView.getLeft() +
                    (1 - positionOffset) * tabView.getLeft());
            right = (int) (positionOffset * nextTabView.getRight() +
                    (1 - positionOffset) * tabView.getRight());
        } else {
            left = tabView.getLeft();
            right = tabView.getRight();
        }

        indicatorX = (left + right) / 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateIndicatorX(position, positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // This check ends the back-and-forth: selecting a tab calls onTabSelected, which moves the
        // pager only when its position differs.
        if (tabLayout.getSelectedTabPosition() != position) {
            tabLayout.getTabAt(position).select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // With a pager, the indicator follows the pager's onPageScrolled callbacks. Without one it
        // jumps straight to the tab.
        if (viewPager != null) {
            if (tab.getPosition() != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        } else {
            updateIndicatorX(tab.getPosition(), 0);
            invalidate();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
