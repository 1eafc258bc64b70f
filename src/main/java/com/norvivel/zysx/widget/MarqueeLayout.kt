/*
 * A horizontal carousel that shows its children as full-width pages and advances one page every
 * 2500 ms. A ScrollRunnable posted on attach reposts itself. Each run calls scrollToNext, which
 * starts a 1000 ms linear Scroller move of one width. computeScroll applies the scroller's offsets
 * while drawing. Once the move ends on the last page, it starts a zero-length scroll back to x = 0
 * and resets currentPage. currentPage and the scroller's final position are the shared state, and
 * detaching cancels the pending runnable.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import java.lang.ref.WeakReference

class MarqueeLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val scrollRunnable = ScrollRunnable(this, 2500)
    private val scroller = Scroller(context, LinearInterpolator())
    private val scrollDuration = 1000

    private var currentPage = 0
    private val delayMillis: Long = 2500

    companion object {
        class ScrollRunnable(marquee: MarqueeLayout, private val delayMillis: Long) : Runnable {
            // Weak reference so a pending callback does not leak the view
            private val marqueeRef = WeakReference(marquee)
            override fun run() {
                marqueeRef.get()?.let {
                    it.scrollToNext()
                    // Invalidating makes the view draw again, which is what drives computeScroll
                    // through the new animation.
                    it.postInvalidate()
                    it.postDelayed(this, delayMillis)
                }
            }
        }
    }

    fun setViewList(list: List<View>) {
        removeAllViews()
        list.forEach {
            // -1 is MATCH_PARENT for both width and height, so each child is measured to the
            // layout's own size.
            addView(it, ViewGroup.LayoutParams(-1, -1))
        }
    }

    // Children are laid out side by side horizontally
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Each page is placed one child width to the right of the previous one, and fills the
            // layout's height.
            child.layout(left, 0, left + child.measuredWidth, measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        for (i in 0 until count) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(scrollRunnable, delayMillis)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(scrollRunnable)
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            invalidate()
        } else {
            // After the last page, jump back to the first one
            if (currentPage >= childCount - 1) {
                // With three children 300 px wide and currentPage at 2, dx is -600, taking the
                // scroll from 600 back to 0.
                val dx = -measuredWidth * currentPage
                // The zero duration makes the return an instant jump. Because scrollToNext starts
                // from scroller.finalX, which is now 0, the next move starts from the first page.
                scroller.startScroll(scroller.finalX, 0, dx, 0, 0)
                currentPage = 0
            }
        }
    }

    fun scrollToNext() {
        // The move starts from finalX rather than the current scrollX, so each one lands on a page
        // boundary: from 300 it goes to 600 when the width is 300.
        currentPage++
        scroller.startScroll(scroller.finalX, 0, measuredWidth, 0, scrollDuration)
    }
}
