/*
 * An AppCompatImageView that forces one dimension from the other using a width-to-height ratio,
 * 2:1 unless the AspectImageView attributes or setRatio say otherwise. byWidth picks which spec is
 * kept: true keeps the width and makes the height EXACTLY width * heightRatio / widthRatio, and
 * false keeps the height and makes the width EXACTLY height * widthRatio / heightRatio.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.norvivel.zysx.R

class AspectImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var widthRatio = 2
    private var heightRatio = 1
    private var byWidth = true

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AspectImageView).run {
            widthRatio = getInt(R.styleable.AspectImageView_widthRatio, widthRatio)
            heightRatio = getInt(R.styleable.AspectImageView_heightRatio, heightRatio)
            byWidth = getBoolean(R.styleable.AspectImageView_byWidth, byWidth)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (byWidth) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    (MeasureSpec.getSize(widthMeasureSpec).toFloat() * heightRatio / widthRatio).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            // For a 120 px height at 2:1 the width becomes 120 * 2 / 1 = 240.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    (MeasureSpec.getSize(heightMeasureSpec).toFloat() * widthRatio / heightRatio).toInt(),
                    MeasureSpec.EXACTLY
                ), heightMeasureSpec
            )
        }
    }

    /**
     * Stores the ratio only; a later measure pass applies it.
     */
    fun setRatio(widthRatio: Int, heightRatio: Int) {
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
    }
}
