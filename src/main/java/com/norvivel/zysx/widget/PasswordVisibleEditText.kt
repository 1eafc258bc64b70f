/*
 * A password field with an eye icon as its right compound drawable. Releasing a touch over the
 * icon area toggles between masked and plain text and swaps the icon to match. Masked text with
 * the open-eye icon is the starting state.
 */
package com.norvivel.zysx.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.point.jkyd.R
import util.dpToPx

class PasswordVisibleEditText(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private var icEyeClose: Drawable = ContextCompat.getDrawable(context, R.mipmap.ic_eye_close)!!
    private var icEyeOpen: Drawable = ContextCompat.getDrawable(context, R.mipmap.ic_eye_open)!!
    /**
     * True means the text is shown plainly and the closed-eye icon is displayed.
     */
    private var isClose = false

    init {
        icEyeClose.setBounds(0, 0, icEyeClose.intrinsicWidth, icEyeClose.intrinsicHeight)
        // Both icons take the closed icon's size, so swapping them never changes the layout.
        icEyeOpen.setBounds(0, 0, icEyeClose.intrinsicWidth, icEyeClose.intrinsicHeight)
        compoundDrawablePadding = context.dpToPx(20)
        setRightIcon()
        transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun setRightIcon() {
        // Only the right drawable is replaced, and the left, top and bottom ones are kept.
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            if (isClose) icEyeClose else icEyeOpen,
            compoundDrawables[3]
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 判断触摸点是否在水平范围内
        val isInnerWidth =
            (event.x > width - paddingRight - icEyeClose.intrinsicWidth - compoundDrawablePadding / 2) &&
                (event.x < (width))
        // 获取右侧的眼睛图标
        val drawableRight = compoundDrawables[2]
        // Toggling happens only on ACTION_UP and only when a right drawable exists. The touch's
        // vertical position is not checked. With width 1000, paddingRight 30, a 60 px icon and 60
        // px padding, a release at any x above 880 toggles.
        if (drawableRight != null && event.action == MotionEvent.ACTION_UP) {
            if (isInnerWidth) {
                isClose = !isClose
                transformationMethod = if (isClose)
                    HideReturnsTransformationMethod.getInstance()
                else
                    PasswordTransformationMethod.getInstance()
                setRightIcon()
            }
        }
        // The event still reaches super, so focus and cursor handling continue as normal.
        return super.onTouchEvent(event)
    }
}
