/*
 * setProgress clamps the value into 0..max and redraws. onDraw then paints a full background
 * circle and the progress arc over it, with the same stroke.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import util.dpToPx

/**
 * A ring that fills clockwise from the top with the progress, from 0 to [max]: 1 unless set, as the
 * news countdown gives its progress as a fraction.
 */
class DonutProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Changing max does not clamp progress again or redraw, so set it before setting progress.
     */
    var max: Float = 1f
    private var progress: Float = 0f
    private val strokeWidth = context.dpToPx(3).toFloat()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@DonutProgress.strokeWidth
        color = Color.parseColor("#33FFFFFF")
    }
    /**
     * A copy of backgroundPaint, so stroke style and width stay the same and only the colour
     * differs.
     */
    private val progressPaint = Paint(backgroundPaint).apply { color = Color.parseColor("#FFF44236") }
    private val rect = RectF()

    fun getProgress(): Float = progress

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke so the ring's outer edge stays inside the view's bounds.
        val half = strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        canvas.drawArc(rect, 0f, 360f, false, backgroundPaint)
        // Android measures angles clockwise from three o'clock, so -90 starts at the top. Progress
        // 0.25 with max 1 sweeps 90 degrees, from the top to the right.
        canvas.drawArc(rect, -90f, 360f * progress / max, false, progressPaint)
    }
}
