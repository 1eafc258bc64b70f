/*
 * A view that paints itself white and draws a horizontal line across its vertical middle, inset by
 * its start and end padding.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import com.point.jkyd.R
import util.ColorUtils
import util.DimenUtils

class Divider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint()

    init {
        val bg = background
        // The line takes the background color when the background is a plain ColorDrawable, else
        // the f5 color resource, and it is 1 dp thick.
        paint.color =
            if (bg is ColorDrawable) bg.color else ColorUtils.getColor(context, R.color.f5)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = DimenUtils.dp2px(1).toFloat()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.drawColor(Color.WHITE)
        val y = measuredHeight / 2f
        canvas?.drawLine(paddingStart.toFloat(), y, (measuredWidth - paddingEnd).toFloat(), y, paint)
    }
}
