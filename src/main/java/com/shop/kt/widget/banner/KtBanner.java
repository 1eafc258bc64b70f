/*
 * Builds a paged banner from a list of items. start turns the first count items into views through
 * imageLoader, wraps them in a PagerAdapter, draws one dot per page and schedules autoPlay.
 * autoPlay advances one page every delayTime ms and reposts itself. The page-change listener
 * recolours the dots whether the page changes by hand or by autoPlay, and detaching from the
 * window cancels the pending turn.
 */
package com.shop.kt.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.shop.kt.R;

import java.util.ArrayList;
import java.util.List;

import kt.imageloader.ImageDisplayer;
import listener.OnItemClickListener;

/**
 * A paged banner: one page per entry of dataList, each made and shown by imageLoader, with a row of
 * dots and, when there is more than one page, an automatic turn every delayTime ms. A tap on a
 * page goes to bannerListener with the page's index.
 */
public class KtBanner extends FrameLayout {
    /**
     * The number of milliseconds between automatic turns. It is read at each post, so a change
     * takes effect from the next turn.
     */
    public int delayTime = 3000;
    public final List<Object> dataList = new ArrayList<>();
    /**
     * The upper bound on pages built. It starts at 0, so without setPageCount, start builds no
     * pages.
     */
    public int count;
    public ImageDisplayer imageLoader;
    public OnItemClickListener bannerListener;
    public final ViewPager viewPager;
    public final LinearLayout indicator;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Turns only while there are two or more pages, and wraps around: with 3 pages, index
            // 2 goes to (2 + 1) % 3 = 0. With fewer pages it stops without reposting.
            int pageTotal = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (pageTotal > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageTotal);
                postDelayed(this, delayTime);
            }
        }
    };

    public KtBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.kt_banner, this);
        viewPager = findViewById(R.id.ktBannerViewPager);
        indicator = findViewById(R.id.ktCircleIndicator);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public KtBanner setPageCount(int pageCount) {
        count = pageCount;
        return this;
    }

    /**
     * Builds the pages from dataList and starts turning them.
     */
    public void start() {
        // Drops any pending turn first, so calling start again never runs two autoPlay loops at
        // once.
        removeCallbacks(autoPlay);
        final List<View> pages = new ArrayList<>();
        // Builds the smaller of count and dataList.size() pages: count 5 with 3 items gives 3
        // pages. imageLoader must be set whenever at least one page is built.
        for (int i = 0; i < count && i < dataList.size(); i++) {
            Object config = dataList.get(i);
            View page = imageLoader.createImageView(getContext(), config);
            imageLoader.displayImage(getContext(), config, page);
            if (bannerListener != null) {
                // Each page gets its own copy of i, so it reports its own index.
                final int position = i;
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerListener.onItemClick(position);
                    }
                });
            }
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                // Each page view is made once and kept in pages. destroyItem removes it from the
                // container so that it can be added again later.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        // Dots are 6 dp square with half that as a margin on each side: at density 3 this gives 18
        // px dots with 9 px margins. No dots are made for a single page.
        int dot = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; pages.size() > 1 && i < pages.size(); i++) {
            View view = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, 0, dot / 2, 0);
            indicator.addView(view, params);
        }
        // Marks the first dot; with no dots it does nothing.
        selectDot(0);
        if (pages.size() > 1) {
            postDelayed(autoPlay, delayTime);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white, and the others are white at about half
            // alpha.
            drawable.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repost loop so the runnable no longer turns a banner that has left the window.
        removeCallbacks(autoPlay);
    }
}
