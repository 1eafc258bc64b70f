/*
 * Puts plain text on the system clipboard, replacing what was there, and by default confirms with
 * the copy_success toast.
 */
package com.norvivel.app.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.norvivel.zysx.App
import com.point.jkyd.R
import com.norvivel.app.utils.ToastUtils

/**
 * 剪贴板工具类
 */
object ClipboardUtils {

    /**
     * 复制文本到剪贴板
     */
    fun copyToClipboard(text: String, showToast: Boolean = true) {
        val clipboard = App.instance
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip carries no label.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        if (showToast) {
            ToastUtils.show(R.string.copy_success)
        }
    }
}
