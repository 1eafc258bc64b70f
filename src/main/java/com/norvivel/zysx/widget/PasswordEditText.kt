/*
 * Draws a six-box PIN field: a row of rounded grey boxes with one black dot per typed character
 * instead of the text itself. onMeasure derives the box size from the available width and forces
 * the height to that size, and onDraw uses the same size and gap to place boxes and dots.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import util.dpToPx

class PasswordEditText(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private val rectPaint: Paint
    private val passwordPaint: Paint
    private val gap = context.dpToPx(10)
    private val passwordLength = 6
    private val itemRadius = context.dpToPx(5).toFloat()
    private val passwordRadius = context.dpToPx(4).toFloat()
    /**
     * Zero until the first measure pass, and it is both the box width and the forced view height.
     */
    private var itemSize: Int = 0

    init {
        rectPaint = Paint().apply {
            isAntiAlias = true
            color = 0xFFE8E8E8.toInt()
        }
        passwordPaint = Paint().apply {
            isAntiAlias = true
            color = 0xFF000000.toInt()
            style = Paint.Style.FILL
        }

        isCursorVisible = false
        // Caps input at six characters, so dots never outnumber boxes.
        setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(passwordLength)))
    }

    /**
     * super.onDraw is not called, so the real text and cursor never appear, only boxes and dots.
     */
    override fun onDraw(canvas: Canvas) {
        var left = 0f
        repeat(passwordLength) {
            val right = left + itemSize
            canvas.drawRoundRect(
                left,
                0f,
                right,
                measuredHeight.toFloat(),
                itemRadius,
                itemRadius,
                rectPaint
            )
            left = right + gap
        }

        val textLength = text.toString().length
        // Starts at the centre of the first box, and each step adds itemSize + gap to reach the
        // next centre.
        var startX = itemSize / 2f
        val positionY = (measuredHeight / 2).toFloat()
        repeat(textLength) {
            canvas.drawCircle(startX, positionY, passwordRadius, passwordPaint)
            startX += itemSize + gap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division: with width 360 and gap 30, (360 - 5*30) / 6 = 35, so boxes are 35 px
        // square and the height is forced to 35.
        itemSize = (width - (passwordLength - 1) * gap) / passwordLength
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY)
        )
    }
}
