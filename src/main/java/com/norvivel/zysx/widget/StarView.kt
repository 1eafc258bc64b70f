/*
 * Draws count copies of one bitmap in a horizontal row with fixed spacing. The bitmap and spacing
 * come from attributes, with ic_star and 5 dp as defaults. Setting count requests a new layout.
 * onMeasure sets an exact size from count, bitmap and padding without reading the measure specs.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.norvivel.zysx.R
import util.dpToPx

class StarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val bitmap: Bitmap
    private val spacing: Int
    var count: Int = 1
        set(value) {
            field = value
            // Relayout makes onMeasure recompute the width for the new count.
            requestLayout()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StarView).run {
            // attribute index 1 is the star icon, index 0 the spacing
            val starRes = getResourceId(1, com.point.jkyd.R.mipmap.ic_star)
            bitmap = BitmapFactory.decodeResource(context.resources, starRes)
            spacing =
                getDimensionPixelOffset(0, context.dpToPx(5))
            recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        var left = 0f
        repeat(count) {
            // Every star is drawn at paddingTop from the top, and the row starts at x = 0.
            canvas.drawBitmap(bitmap, left, paddingTop.toFloat(), null)
            left += bitmap.width + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // With count 3, a 48 px bitmap and 15 px spacing, the width is 3*48 + 2*15 = 174.
        setMeasuredDimension(
            (count * bitmap.width) + ((count - 1) * spacing),
            paddingTop + paddingBottom + bitmap.height,
        )
    }
}
