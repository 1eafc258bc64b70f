package com.norvivel.zysx.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The app's web view: JavaScript and DOM storage on, pages served from the cache while it is
 * valid, and objects exposed to the page's script by name.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class CachedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    fun addJavascriptObject(obj: Any, name: String) = addJavascriptInterface(obj, name)
}
