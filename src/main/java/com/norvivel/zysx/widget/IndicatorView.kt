/*
 * Draws an indicator drawable whose center follows a TabLayout's tab bounds, sliding between tabs
 * as a ViewPager2 scrolls. setupWithTabLayout hides the TabLayout's own indicator and tab
 * backgrounds and keeps this view's width and horizontal scroll in step with the tabs.
 * setupWithViewPager interpolates the center from page offsets and keeps the selected tab and page
 * in sync both ways. Both setups must run before pages scroll or tabs are selected, because the
 * callbacks read the lateinit fields each setup sets.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.norvivel.zysx.R.styleable
import com.google.android.material.tabs.TabLayout
import com.point.jkyd.R

class IndicatorView(context: Context, attrs: AttributeSet) : View(context, attrs),
    TabLayout.OnTabSelectedListener {

    /**
     * Horizontal center of the indicator in tab-strip coordinates; it stays 0 until first updated,
     * and drawIndicator treats 0 as nothing to draw.
     */
    private var indicatorCenter = 0

    private lateinit var mTabLayout: TabLayout

    private lateinit var mViewPager: ViewPager2

    private var mBgIndicator = 0

    /**
     * Held so that a repeat setup or a detach can remove the same listener.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    init {
        context.obtainStyledAttributes(attrs, styleable.IndicatorView).apply {
            mBgIndicator = getResourceId(styleable.IndicatorView_bgIndicator, R.drawable.shape_indicator)
            recycle()
        }
    }

    fun setBgIndicator(bgIndicator: Int) {
        mBgIndicator = bgIndicator
        invalidate()
    }

    fun setupWithTabLayout(tableLayout: TabLayout) {
        mTabLayout = tableLayout
        tableLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        tableLayout.addOnTabSelectedListener(this)
        scrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        val listener = ViewTreeObserver.OnScrollChangedListener {
            // On any scroll in the window's view tree, matches the TabLayout's width and scroll
            // position so that tab-based coordinates line up with this view's canvas.
            layoutParams.apply {
                width = mTabLayout.width
                layoutParams = this
            }
            if (mTabLayout.scrollX != scrollX) {
                scrollTo(mTabLayout.scrollX, mTabLayout.scrollY)
            }
        }
        scrollListener = listener
        // If the view is not yet attached, onAttachedToWindow registers the listener instead.
        if (isAttachedToWindow) {
            viewTreeObserver.addOnScrollChangedListener(listener)
        }
        ViewCompat.setElevation(this, ViewCompat.getElevation(mTabLayout))


        repeat(tableLayout.tabCount) {
            getTabView(it).setBackgroundResource(0)
        }
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        mViewPager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Before the TabLayout is laid out its tab bounds are all zero, so the update is
                // posted to the pager's message queue to run later.
                if (mTabLayout.width == 0) {
                    mViewPager.post {
                        updateCenter(position, positionOffset)
                        invalidate()
                    }
                } else {
                    updateCenter(position, positionOffset)
                    invalidate()
                }

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This guard stops the tab and page listeners from re-triggering each other.
                if (mTabLayout.selectedTabPosition != position) {
                    mTabLayout.getTabAt(position)!!.select()
                }
            }
        })
    }

    private fun updateCenter(position: Int, offset: Float) {
        var start: Int
        var end: Int
        val tab = getTabView(position)
        if (offset > 0f) {
            if (position < mTabLayout.tabCount - 1) {
                val nextTab = getTabView(position + 1)
                // Linear blend toward the next tab: tab 0 at 0 to 100 and tab 1 at 100 to 220 with
                // offset 0.5 give start 50, end 160 and center 105.
                start = (nextTab.left * offset + tab.left * (1 - offset)).toInt()
                end = (nextTab.right * offset + tab.right * (1 - offset)).toInt()
            } else {
                start = tab.left
                end = tab.right
            }
        } else {
            start = tab.left
            end = tab.right
        }
        indicatorCenter = (start + end) / 2

    }

    private fun getTabView(position: Int): View {
        // Takes the TabLayout's first child as the strip that holds one view per tab, in tab
        // order.
        val tabStrip = mTabLayout.getChildAt(0) as ViewGroup
        return tabStrip.getChildAt(position)
    }

    private fun drawIndicator(canvas: Canvas) {

        if (indicatorCenter <= 0) {
            return
        }

        val count = canvas.save()

        val drawable = ContextCompat.getDrawable(context, mBgIndicator)!!
        drawable.apply {
            // The drawable keeps its intrinsic width centered on indicatorCenter and spans the
            // full canvas height, so a width of 20 at center 105 covers 95 to 115.
            val half = intrinsicWidth / 2f
            setBounds((indicatorCenter - half).toInt(), 0, (indicatorCenter + half).toInt(), canvas.height)
            draw(canvas)
        }

        canvas.restoreToCount(count)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIndicator(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollListener?.let { viewTreeObserver.addOnScrollChangedListener(it) }
    }

    override fun onDetachedFromWindow() {
        scrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        if (index != mViewPager.currentItem) {
            mViewPager.setCurrentItem(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Jumps the indicator straight to a tab with no interpolation.
     */
    fun setCurrentItem(position: Int) {
        updateCenter(position, 0f)
        invalidate()
    }

}
