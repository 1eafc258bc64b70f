package util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.image.KeyboardUtils
import com.norvivel.app.utils.DebouncedClickListener

/**
 * Click listeners that drop repeated taps, and the keyboard closing of the app's screens.
 */
object ViewClickBinder {
    fun bind(view: View, block: (View) -> Unit = {}) = view.setOnClickListener(DebouncedClickListener(block))

    fun bindClick(view: View, block: (View) -> Unit) = bind(view, block)

    fun setOnClick(view: View, block: (View) -> Unit) = bind(view, block)

    fun hideKeyboard(activity: FragmentActivity) = KeyboardUtils.hideKeyboard(activity)

    /** A touch outside the focused text field closes the keyboard. */
    fun handleFocusedTouch(focused: View, ev: MotionEvent) {
        if (focused !is EditText) return
        val rect = Rect()
        focused.getGlobalVisibleRect(rect)
        if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            KeyboardUtils.hideKeyboard(focused)
            focused.clearFocus()
        }
    }
}
