/*
 * Receives a link Intent, routes its URI or sends the user to the splash screen, then finishes at
 * once.
 */
package com.norvivel.zysx.scheme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.zysx.ui.splash.SplashActivity
import app.route.RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

class SchemeFilterActivity : AppCompatActivity() {
    /**
     * 根据链接规则进行跳转
     */
    private fun next(uri: Uri) {
        // If skipLoginCheck is false, the URI is dropped and SplashActivity opens instead.
        if (!RouteNavigator.skipLoginCheck) {
            startActivity(Intent(this, SplashActivity::class.java))
            return
        }
        // Ignores empty, relative or root-only paths; "/detail" is routed.
        if ((uri.path ?: "").run { isEmpty() || !startsWith("/") || this == "/" }) return
        ActivityTracker.getInstance().build(uri).navigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { next(it) }
        // Finishes whether or not the intent carried data.
        finish()
    }
}
