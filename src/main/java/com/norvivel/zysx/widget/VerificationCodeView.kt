/*
 * Three children are stacked in the frame: the image at the bottom, the spinner centred, and the
 * retry text on top covering the whole view. Callers call setLoading(true) before a fetch, then
 * either setImage or showError, and both of those hide the spinner.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.point.jkyd.R

/**
 * The image captcha: a spinner while it loads, the decoded image, or a tap-to-retry text.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val progressBar = ProgressBar(context)
    private val errorView = TextView(context).apply {
        setText(R.string.click_retry)
        gravity = Gravity.CENTER
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Only hides the spinner; the retry text keeps its default visible state until
        // setLoading(true) or a decoded image hides it.
        setLoading(false)
    }

    fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        // Turning loading off leaves the retry text alone, so setImage and showError decide it
        // afterwards.
        if (loading) errorView.visibility = View.GONE
    }

    /** Shows the PNG or JPEG that [base64] encodes; an undecodable one shows the error. */
    fun setImage(base64: String) {
        setLoading(false)
        // Base64.decode throws IllegalArgumentException on bad input, which becomes null.
        // BitmapFactory returns null for bytes that are not an image, so both cases reach
        // showError.
        val bytes = try {
            Base64.decode(base64, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            null
        }
        val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap == null) {
            showError()
            return
        }
        imageView.setImageBitmap(bitmap)
        errorView.visibility = View.GONE
    }

    fun showError() {
        setLoading(false)
        // Clears the previous captcha so a stale image does not sit under the retry text.
        imageView.setImageDrawable(null)
        errorView.visibility = View.VISIBLE
    }
}
