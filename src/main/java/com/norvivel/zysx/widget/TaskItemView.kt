package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import util.dpToPx

/**
 * One task row of the points tab: title and description on the left, the action button right.
 */
class TaskItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val tvTitle = TextView(context).apply { textSize = 15f; setTextColor(Color.parseColor("#FF333333")) }
    val tvDesc = TextView(context).apply { textSize = 12f; setTextColor(Color.parseColor("#FF858585")) }
    /** A finger-sized button: at least 72 x 32 dp. */
    val btn = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 13f
        minWidth = context.dpToPx(72)
        minHeight = context.dpToPx(32)
        setPadding(context.dpToPx(12), 0, context.dpToPx(12), 0)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(tvTitle)
            addView(tvDesc)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(btn)
    }
}
