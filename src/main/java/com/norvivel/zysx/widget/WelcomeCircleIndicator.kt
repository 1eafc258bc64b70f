/*
 * setCount changes the view's size, so it requests a layout as well as a redraw.
 * setCurrentPosition changes only which dot is filled, so it only redraws. onMeasure and onDraw
 * compute the row width with the same formula.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import util.dpToPx

/**
 * A row of dots, one per onboarding page, the current one filled.
 */
class WelcomeCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var count = 0
    private var currentPosition = 0
    private val radius = context.dpToPx(4).toFloat()
    private val gap = context.dpToPx(8).toFloat()
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF1777FF") }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC4C4C4") }

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    fun getCurrentPosition(): Int = currentPosition

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dot is one diameter wide, with a gap between neighbours. For example, 3 dots with a
        // 4 dp radius and an 8 dp gap give 24 + 16 = 40 dp. A count of 0 gives width 0, because
        // coerceAtLeast keeps the gap term from going negative.
        val width = (count * radius * 2 + (count - 1).coerceAtLeast(0) * gap).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((radius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count * radius * 2 + (count - 1).coerceAtLeast(0) * gap
        // Centres the row across the view; x starts at the first dot's centre. A currentPosition
        // outside 0 until count fills no dot.
        var x = (width - total) / 2 + radius
        for (i in 0 until count) {
            canvas.drawCircle(x, height / 2f, radius, if (i == currentPosition) selectedPaint else unselectedPaint)
            x += radius * 2 + gap
        }
    }
}
