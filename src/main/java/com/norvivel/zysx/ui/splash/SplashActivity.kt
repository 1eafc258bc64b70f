/*
 * Shows a full-screen splash ad, fetches a remote config flag and then routes to the main or
 * language screen. onCreate starts the ad and the config request as separate coroutines on
 * lifecycleScope. The ad side ends in toMain, through a listener callback, a 5000 ms handler
 * timeout or onResume. The paused flag is shared with the listener so that leaving the app, for
 * example by clicking the ad, holds navigation until the user returns.
 */
package com.norvivel.zysx.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.SpProperty
import com.norvivel.app.utils.SpUtils
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.ActivitySplashBinding
import com.norvivel.zysx.permission.checkPermissions
import com.norvivel.zysx.ui.language.LanguageSelectActivity
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.viewmodel.ConfigJsonViewModel
import com.mob.adsdk.AdManager
import app.route.RouteNavigator
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding
    /**
     * Set by onPause and cleared in onResume and before the ad is requested; the timeout and
     * onAdDismissed skip navigation while it is true.
     */
    internal var paused = false
    /**
     * Persisted flag, so the language screen is shown only on the first launch that reaches
     * toMain.
     */
    private var hasShowWelcome by SpProperty<Boolean>("has_show_welcome", false)
    internal val handler = Handler(Looper.getMainLooper())

    private val configJsonViewModel: ConfigJsonViewModel by viewModels()

    private fun getConfigJson() {
        lifecycleScope.launch {
            val showShopDigital = configJsonViewModel.getConfigJson()
            // Broadcasts the fetched flag on the event bus and also stores it under
            // show_shop_digital.
            EventBusUtils.post(
                EventBean(11, showShopDigital)
            )

            if (showShopDigital) {
                SpUtils.putBoolean2(this@SplashActivity, "show_shop_digital", true)
            } else {
                SpUtils.putBoolean2(this@SplashActivity, "show_shop_digital", false)
            }
        }

    }

    // 启动屏广告
    private suspend fun loadSplashAd() {

        var permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        checkPermissions(this@SplashActivity, permissions)

        this.paused = false

        // The listener keeps a reference to this activity so its callbacks can read paused and
        // call toMain.
        val splashAdListener2 = SplashAdListener2(activity = this)
        AdManager.getInstance().showSplash(
            this@SplashActivity,
            "s1",
            binding.container,
            5000,
            splashAdListener2
        )
        // Moves on when the mediation answers nothing within the 5000 ms it was given.
        handler.postDelayed({ if (!paused) toMain() }, 5000)

    }

    class SplashAdListener2(private val activity: SplashActivity) : AdManager.SplashListener {
        override fun onError(id: String?, code: Int, message: String?) {
            Log.i("xsk--", "onError: $message")
            // Navigates even when paused, since a failed ad leaves nothing for the user to return
            // to.
            activity.toMain()
        }

        override fun onAdDismissed(id: String?) {
            Log.i("xsk--", "onAdDismiss: ")
            if (!activity.paused) {
                activity.toMain()
            }
        }

        override fun onAdClick(id: String?) {
        }

        override fun onAdLoad(id: String?) {
        }

        override fun onAdShow(id: String?) {
            // A shown ad ends with its own dismissal, so the timeout no longer applies.
            activity.handler.removeCallbacksAndMessages(null)
        }
    }

    fun toMain() {
        // Several paths can call this; after the first call finishes the activity, isFinishing
        // makes later calls return early.
        if (isDestroyed || isFinishing) return
        // On first launch the flag is false, so it is set to true and the language screen opens;
        // later launches go to MainActivity.
        val intent = if (hasShowWelcome) {
            Intent(this, MainActivity::class.java)
        } else {
            hasShowWelcome = true
            Intent(this, LanguageSelectActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        StatusBarUtils.setFullscreenCutout(this)
        RouteNavigator.skipLoginCheck = true
        lifecycleScope.launch {
            loadSplashAd()
        }

        //请求config.json
        getConfigJson()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending timeout so it does not run after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    private var isAgreePolicy = true

    override fun onPause() {
        super.onPause()

        if (!isAgreePolicy) {
            return
        }
        paused = true
    }

    override fun onResume() {
        super.onResume()

        if (!isAgreePolicy) return
        // Coming back after a pause routes on at once, because the timeout or dismissal may have
        // been skipped while paused.
        if (paused) {
            toMain()
        }

        paused = false
    }
}
