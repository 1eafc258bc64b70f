/*
 * Shows a string-resource toast, either as a call or as an Int extension.
 */
package util

import com.norvivel.app.utils.ToastUtils

fun showToast(resId: Int) = ToastUtils.showResId(resId)

/**
 * Both functions would otherwise compile to the same static showToast(int).
 */
@JvmName("showToastOf")
fun Int.showToast() = ToastUtils.showResId(this)
