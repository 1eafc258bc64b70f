/*
 * Wraps a click action so that each view fires it at most once per 1500 ms of uptime, keeping the
 * last accepted click time for each view in a map.
 */
package com.norvivel.app.utils

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val clickAction: (View) -> Unit) : View.OnClickListener {
    private val lastClickTimes = mutableMapOf<View, Long>()

    override fun onClick(v: View) {
        val lastClickTime = lastClickTimes[v]

        val currentTime = SystemClock.uptimeMillis()
        if (lastClickTime == null || currentTime - lastClickTime >= 1500L) {
            lastClickTimes[v] = SystemClock.uptimeMillis()
            clickAction(v)
        }
    }
}
