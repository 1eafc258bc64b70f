/*
 * A Toast whose setText writes into its custom view when that view is a TextView, and otherwise
 * does nothing.
 */
package com.norvivel.app.utils

import android.content.Context
import android.widget.TextView
import android.widget.Toast

class TextToast(context: Context) : Toast(context) {
    override fun setText(resId: Int) {
        val view = view as? TextView
        view?.setText(resId)
    }

    override fun setText(s: CharSequence?) {
        val view = view as? TextView
        view?.text = s
    }
}
