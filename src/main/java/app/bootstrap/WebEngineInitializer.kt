package app.bootstrap

import android.webkit.WebView
import com.norvivel.zysx.App

/**
 * The web pages run on the system WebView; its engine is loaded once here so that the first
 * page opens without that wait.
 */
object WebEngineInitializer {
    fun initWebEngine() {
        App.mainHandler.post { WebView(App.instance).destroy() }
    }
}
