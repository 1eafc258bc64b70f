/*
 * A LinearLayout whose height is always derived from the width spec, using a width-to-height ratio
 * fixed at construction from the ll_widthRatio and ll_heightRatio attributes, 2:1 by default.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.norvivel.zysx.R

class AspectLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val widthRatio: Int
    private val heightRatio: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectLinearLayout)
        widthRatio = array.getInt(R.styleable.AspectLinearLayout_ll_widthRatio, 2)
        heightRatio = array.getInt(R.styleable.AspectLinearLayout_ll_heightRatio, 1)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is replaced by an EXACTLY size, so 360 px wide at 2:1 gives 180 px high.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec).toFloat() * heightRatio / widthRatio).toInt(),
                MeasureSpec.EXACTLY
            )
        )


    }
}
