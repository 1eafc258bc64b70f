package com.norvivel.zysx.ui.splash

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.norvivel.app.utils.SpUtils
import com.norvivel.zysx.ui.language.LanguageSelectActivity
import com.norvivel.zysx.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = ApiServer().start().also { System.setProperty("jkyd.server", it.url) }

    @After
    fun stop() {
        server.stop()
    }

    private fun launch(): SplashActivity {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!app.getSharedPreferences("FlutterSharedPreferences", 0).contains("show_shop_digital") &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Past the time given to the ad, so a second move on would show here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return activity
    }

    @Test
    fun firstLaunchSavesTheSwitchAndMovesOnOnceToTheLanguagePick() {
        val activity = launch()

        assertTrue(app.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("show_shop_digital", false))
        assertEquals(LanguageSelectActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(activity.isFinishing)

        launch()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
