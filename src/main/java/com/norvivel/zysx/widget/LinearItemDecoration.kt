/*
 * Draws a divider span pixels thick after each RecyclerView item, along the orientation given.
 * getItemOffsets reserves that gap below or to the right of each item that is not skipped.
 * onDrawOver then paints into the same gap, on top of the item views. Both use notDrawDivider, so
 * the reserved space and the painted area agree. An adapter must be set before layout, or
 * notDrawDivider throws.
 */
package com.norvivel.zysx.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * span is the thickness in pixels, and padding insets both ends of the divider along its length.
 * orientation must match the layout manager's direction for the gaps to line up.
 */
class LinearItemDecoration(
    val span: Int,
    dividerColor: Int = Color.TRANSPARENT,
    val padding: Int = 0,
    bgColor: Int = Color.TRANSPARENT,
    val orientation: Int = LinearLayout.VERTICAL,
    val starSkipCount: Int = 0,
    val endSkipCount: Int = 1
) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
        style = Paint.Style.FILL
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        // The divider runs across the parent's content width, between its left and right padding.
        val right = parent.measuredWidth - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (notDrawDivider(parent, child)) {
                continue
            }

            val params = child.layoutParams as (RecyclerView.LayoutParams)
            // Starts at the child's bottom edge plus its margin, which is where getItemOffsets
            // placed the gap.
            val top = child.bottom + params.bottomMargin
            val bottom = top + span
            // Background fills the area left uncovered by the inset divider
            if (padding != 0) {
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), bgPaint)
            }
            canvas.drawRect(
                left.toFloat() + padding,
                top.toFloat(),
                right.toFloat() - padding,
                bottom.toFloat(),
                dividerPaint
            )
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.measuredHeight - parent.paddingBottom

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (notDrawDivider(parent, child)) {
                continue
            }

            val params = child.layoutParams as (RecyclerView.LayoutParams)
            // Mirrors drawVertical: the gap starts past the child's right margin and the inset
            // applies to the top and bottom.
            val left = child.right + params.rightMargin
            val right = left + span
            if (padding != 0) {
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), bgPaint)
            }
            canvas.drawRect(
                left.toFloat(),
                top.toFloat() + padding,
                right.toFloat(),
                bottom.toFloat() - padding,
                dividerPaint
            )
        }
    }

    // Skips the first starSkipCount and the last endSkipCount items
    private fun notDrawDivider(parent: RecyclerView, childView: View): Boolean {
        val adapter = parent.adapter ?: throw IllegalArgumentException("should set adapter first")
        // A child that has no adapter position reports -1, which is less than any non-negative
        // starSkipCount, so it is skipped.
        val position = parent.getChildViewHolder(childView).adapterPosition
        if (position < starSkipCount) {
            return true
        }
        // With itemCount 10 and the default endSkipCount 1, only position 9 is skipped; an
        // endSkipCount of 0 gives every item a divider.
        return position >= adapter.itemCount - endSkipCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val t = if (notDrawDivider(parent, view)) {
            0
        } else {
            span
        }
        if (orientation == LinearLayout.VERTICAL) {
            // The offset is reserved only after the item, so the first item has no leading gap.
            outRect.set(0, 0, 0, t)
        } else {
            outRect.set(0, 0, t, 0)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }
}
