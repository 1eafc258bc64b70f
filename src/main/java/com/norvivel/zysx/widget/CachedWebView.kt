package com.norvivel.zysx.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import com.mob.newssdk.libraries.dsbridge.DWebView

/**
 * The app's web view: JavaScript and DOM storage on, pages served from the cache while it is
 * valid, and objects exposed to the page's script by namespace through DSBridge's entry.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class CachedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DWebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
    }
}
