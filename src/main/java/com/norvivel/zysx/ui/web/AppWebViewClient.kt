/*
 * Routes in-page navigation: share-scheme links go to the in-app router, other non-HTTP links open
 * in a matching external app, and web links load in place, while any TLS certificate error cancels
 * the load.
 */
package com.norvivel.zysx.ui.web

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter

open class AppWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (view == null || url == null) {
            return false
        }
        if(url.startsWith("demo://share.example")){
            val uri = Uri.parse(url)
            ARouter.getInstance().build(uri).navigation()
            return true
        }
        // Non-HTTP schemes are handed to a matching external app
        if (!url.startsWith("http")) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(view.context.packageManager) != null) {
                view.context.startActivity(intent)
            }
            // Returns true even when no app resolves, so an unhandled scheme is dropped instead of
            // being loaded by the WebView.
            return true
        }

        // The http prefix also covers https, so both load in this WebView.
        return false
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

}
