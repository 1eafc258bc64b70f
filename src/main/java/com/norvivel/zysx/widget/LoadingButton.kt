/*
 * A button that swaps its text for a spinning CircularProgressDrawable while isLoading is true,
 * and disables itself meanwhile. onMeasure records the spinner size from the current height, and
 * startLoading uses it to centre the drawable's bounds. stopLoading restores the saved text, stops
 * the spinner and removes the drawable.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import util.dpToPx

class LoadingButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    private var drawableSize = 0

    private val drawable by lazy {
        CircularProgressDrawable(context).apply {
            // The spinner takes the button's default text color at first use, so later color
            // changes do not reach it.
            setColorSchemeColors(textColors.defaultColor)
            strokeWidth = context.dpToPx(2).toFloat()
        }
    }

    private var textSaved: CharSequence? = null
    var isLoading: Boolean = false
        set(value) {
            field = value
            if (value) {
                startLoading()
            } else {
                stopLoading()
            }
        }

    // Hides the text and shows a centered progress spinner
    private fun startLoading() {
        textSaved = text
        text = ""
        isEnabled = false
        // The bounds rely on an earlier measure pass; before one, drawableSize and measuredWidth
        // are 0 and the bounds are empty.
        drawable.setBounds(
            measuredWidth / 2 - drawableSize / 2,
            0,
            measuredWidth / 2 + drawableSize / 2,
            drawableSize
        )
        setCompoundDrawables(drawable, null, null, null)
        if (!drawable.isRunning) {
            drawable.start()
        }
    }

    private fun stopLoading() {
        text = textSaved
        isEnabled = true
        if (drawable.isRunning) {
            drawable.stop()
        }
        setCompoundDrawables(null, null, null, null)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        drawable.stop()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For a measured height of 50 with 10 px padding top and bottom, the content height is 30
        // and the spinner is 18 px.
        drawableSize = 3 * (measuredHeight - paddingTop - paddingBottom) / 5
    }
}
