/*
 * A ScrollView whose height can be capped by a styleable dimension read at construction, or later
 * through maxHeight. onMeasure passes an AT_MOST spec of that height instead of the parent's.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.norvivel.zysx.R

class MaxHeightScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var maxHeight = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView).let {
            // Index 0 is the first attribute in the MaxHeightScrollView styleable. The default -1
            // means there is no cap.
            maxHeight = it.getDimensionPixelOffset(0, -1)
            it.recycle()
        }
    }

    // A non-positive maxHeight leaves the height spec unchanged
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With maxHeight 400, content 600 px tall measures to 400, while shorter content keeps its
        // own height.
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        )
    }
}
