/*
 * A text view used as a count badge: setText parses the text as an integer, hides the view when
 * the count is zero or less, and shows the more_99 string resource in place of any count above 99.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.norvivel.app.utils.NumberParser
import com.point.jkyd.R

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        val count = NumberParser.parseIntOr(text?.toString())
        visibility = if (count <= 0) GONE else VISIBLE
        if (count > 99) {
            super.setText(context.getString(R.string.more_99), type)
        } else {
            super.setText(text, type)
        }
    }
}
