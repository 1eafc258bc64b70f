/*
 * Checks route navigation under Robolectric. Without a token, a login-gated screen redirects to
 * login, and with a token it opens itself. A deep link passed to the scheme filter screen lands on
 * the splash while skipLoginCheck is false, and on its own path when it is true. Each check reads
 * the started screen through nextStarted, which polls because the start arrives from another
 * thread.
 */
package com.norvivel.zysx.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.route.RouteNavigator
import com.norvivel.zysx.App
import com.norvivel.zysx.scheme.SchemeFilterActivity
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun nextStarted() = nextStarted(app)

    /**
     * The router is set up for each test instance before any route is opened.
     */
    init {
        routerOn(app)
    }

    companion object {
        /**
         * ARouter runs its interceptors on its own threads, then starts the screen on the main one;
         * intents that name no screen (a permission request) are passed over.
         */
        fun nextStarted(app: App): String? {
            // Up to 100 rounds of idling plus 20 ms of sleep, about 2 s in all, before giving up
            // with null. An intent with no component is still taken off the queue, so it is
            // skipped rather than returned.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(app).nextStartedActivity?.component?.let { return it.className }
                Thread.sleep(20)
            }
            return null
        }
    }

    @Test
    fun gatedScreenOpensOnlyWhenLoggedInElseLogin() {
        UserSession.setToken("")
        RouteNavigator.openShare()
        assertEquals("com.norvivel.zysx.ui.login.LoginActivity", nextStarted())
        // This null shows that the redirect started exactly one screen and did not also open the
        // share screen.
        assertEquals(null, nextStarted())

        UserSession.setToken("t")
        RouteNavigator.openShare()
        assertEquals("com.norvivel.zysx.ui.share.ShareActivity", nextStarted())
    }

    @Test
    fun deepLinkOpensItsPathOnceStartedElseTheSplash() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jkyd://app/app/main"))
        RouteNavigator.skipLoginCheck = false
        Robolectric.buildActivity(SchemeFilterActivity::class.java, link).create()
        assertEquals(SplashActivity::class.java.name, nextStarted())

        RouteNavigator.skipLoginCheck = true
        Robolectric.buildActivity(SchemeFilterActivity::class.java, link).create()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }
}
