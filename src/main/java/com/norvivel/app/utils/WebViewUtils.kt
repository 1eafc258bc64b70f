/*
 * WebView helpers: tearing a WebView down, and giving each non-main process its own WebView data
 * directory.
 */
package com.norvivel.app.utils

import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import com.norvivel.zysx.App

class WebViewUtils {

    // WebView 工具
    companion object {
        /**
         * 销毁 WebView
         */
        fun destroyWebView(webView: WebView) {
            // The view is detached from its parent before destroy(), so the destroyed WebView is
            // no longer in the view hierarchy.
            val parent = webView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }

            // 禁用 JavaScript
            webView.settings.javaScriptEnabled = false
            webView.stopLoading()
            webView.destroy()
        }

        /**
         * 应用数据目录后缀
         */
        fun applyDataDirectorySuffix() {
            // 添加WebView多进程解决方案
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = AppInfo.currentProcessName
                val packageName = App.instance.packageName
                // The main process keeps the default directory. Other processes use the text after
                // the colon, so com.app:web gets the suffix web; a name without a colon is used
                // whole. This must run before the process first uses WebView.
                if (packageName != processName) {
                    val index = processName.indexOf(":")
                    val suffix = if (index != -1) {
                        processName.substring(index + 1)
                    }else {
                        processName
                    }
                    WebView.setDataDirectorySuffix(suffix)
                }
            }
        }
    }
}
