/*
 * Measures as a FrameLayout whose size keeps a width-to-height ratio, 2:1 by default, taken from
 * XML attributes or from setRatio. With byWidth true, the incoming width spec is kept and the
 * height is forced to an EXACTLY spec derived from it. With byWidth false, the height is kept and
 * the width is derived.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.norvivel.zysx.R

open class AspectFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var widthRatio = 2
    private var heightRatio = 1
    private var byWidth = true

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AspectFrameLayout).run {
            widthRatio = getInt(R.styleable.AspectFrameLayout_widthRatio, widthRatio)
            heightRatio = getInt(R.styleable.AspectFrameLayout_heightRatio, heightRatio)
            byWidth = getBoolean(R.styleable.AspectFrameLayout_byWidth, byWidth)
            recycle()
        }
    }

    /**
     * Only stores the values; they are read on the next onMeasure.
     */
    fun setRatio(widthRatio: Int, heightRatio: Int) {
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (byWidth) {
            // For a 300 px width at 2:1 the height becomes 300 * 1 / 2 = 150, and toInt drops any
            // fraction.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    (MeasureSpec.getSize(widthMeasureSpec).toFloat() * heightRatio / widthRatio).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    (MeasureSpec.getSize(heightMeasureSpec).toFloat() * widthRatio / heightRatio).toInt(),
                    MeasureSpec.EXACTLY
                ), heightMeasureSpec
            )
        }
    }
}
