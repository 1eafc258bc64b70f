/*
 * Shows short, centered toasts anywhere in the app. The show overloads move the work onto the main
 * thread, and createToast builds a TextToast with a styled TextView. A weak reference to the last
 * toast lets each new toast cancel the previous one. On API 25, reflection wraps the toast's
 * internal handler in SafeHandler.
 */
package com.norvivel.app.utils

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.norvivel.zysx.App
import com.point.jkyd.R
import java.lang.ref.WeakReference

object ToastUtils {
    private var mainHandler = Handler(Looper.getMainLooper())
    private var currentToast: WeakReference<Toast>? = null

    fun showResId(resId: Int) {
        val text = App.instance.resources.getString(resId)
        show(text)
    }

    fun showFormattedWithCode(msg: String, code: Int, resId: Int) {
        show(App.instance.getString(resId, msg, code))
    }

    fun showFormatted(msg: String, resId: Int) {
        show(App.instance.getString(resId, msg))
    }

    fun show(text: String) {
        // The loopers are compared so that a call from a background thread posts the toast to the
        // main handler rather than building it off-thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(text)
        } else {
            mainHandler.post { showToast(text) }
        }
    }

    fun showToast(s: String) {
        // Empty text returns before createToast runs, so the toast already on screen is not
        // cancelled.
        if (s.isEmpty()) return
        val toast = createToast()
        toast.setText(s)
        toast.show()
    }

    fun show(resId: Int) = showResId(resId)

    fun showToast(resId: Int) = showResId(resId)

    /**
     * A null argument becomes the text "null", which is not empty and is therefore shown.
     */
    fun show(any: Any?) = show(any.toString())

    fun createToast(): Toast {
        val context = App.instance
        val toast = TextToast(context)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) { // 25
            try {
                val mTNField = Toast::class.java.getDeclaredField("mTN")
                mTNField.isAccessible = true
                val mTN = mTNField[toast]
                val mHandlerField = mTNField.type.getDeclaredField("mHandler")
                mHandlerField.isAccessible = true
                val mHandler = mHandlerField[mTN] as Handler
                mHandlerField[mTN] = SafeHandler(mHandler)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cancels the previously created toast, if it is still referenced, before tracking the new
        // one.
        currentToast?.get()?.cancel()
        currentToast = WeakReference(toast)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        val textView = TextView(context).apply {
            setBackgroundResource(R.drawable.bg_toast)
            textSize = 14f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        toast.view = textView
        return toast
    }

    /**
     * 包装 Toast 内部的 Handler，捕获分发消息时抛出的异常
     */
    class SafeHandler(private val impl: Handler) : Handler() {
        /**
         * Exceptions thrown by the wrapped handler while it dispatches are printed instead of
         * reaching the main looper.
         */
        override fun dispatchMessage(msg: Message) {
            try {
                impl.dispatchMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun handleMessage(msg: Message) {
            impl.handleMessage(msg)
        }
    }
}
