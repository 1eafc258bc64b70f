/*
 * Fires once on the next layout pass. It unregisters itself and detaches the view, then draws it
 * and resumes the waiting coroutine with the bitmap. For a ScrollView it draws the first child, to
 * capture content past the viewport.
 */
package com.norvivel.app.utils

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ViewBitmapListener(
    private val view: View,
    private val continuation: CancellableContinuation<Bitmap>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (view.parent as? ViewGroup)?.removeView(view)
        val bitmap = if (view is ScrollView) {
            BitmapUtils.viewToBitmap(view.getChildAt(0))
        } else BitmapUtils.viewToBitmap(view)
        continuation.resume(bitmap)
    }
}
