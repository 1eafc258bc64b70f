/*
 * Tests MainActivity. The first test covers its five tabs, the tab that sends a signed-out user to
 * login, and the double back press to exit. The second covers the update and notice dialogs shown
 * at start and the shop home fragment being attached. The third covers taking a single location
 * fix. The session and LocationHolder live for the whole process, so every test ends by signing
 * out and clearing the location. The local waitFor idles the main looper between checks until a
 * condition holds or ten seconds pass.
 */
package com.norvivel.zysx.ui.main

import android.os.SystemClock
import android.view.MotionEvent
import com.norvivel.zysx.App
import com.norvivel.zysx.core.RoutingTest
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.dialog.SystemNoticeDialog
import com.norvivel.zysx.dialog.UpdateDialog
import com.norvivel.zysx.network.ApiManager
import com.shop.kt.KtFragment
import kotlinx.coroutines.runBlocking
import session.UserSession
import com.norvivel.zysx.core.routerOn
import com.norvivel.zysx.ui.login.LoginActivity
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** The session lives in the process, as on a phone: each test ends signed out. */
    @org.junit.After
    fun signOut() { UserSession.logout(); com.norvivel.app.utils.LocationHolder.location = null }

    @Test
    fun fiveTabsLoginGateAndBackTwiceToExit() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        routerOn(activity.application)
        val tabs = activity.binding.tabLayout
        assertEquals(5, tabs.tabCount)

        val down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        // A bare ACTION_DOWN on tab 3's custom view must be consumed; with no one logged in, the
        // next started screen must be LoginActivity rather than a tab switch.
        assertTrue(tabs.getTabAt(3)!!.customView!!.dispatchTouchEvent(down))
        assertEquals(LoginActivity::class.java.name, RoutingTest.nextStarted(activity.application as App))

        // The first back press only shows the press_again_exit toast and keeps the activity alive;
        // the second press finishes it.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_again_exit), (ShadowToast.getLatestToast().view as android.widget.TextView).text.toString())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startShowsTheUpdateAndTheNewestNoticeOnceAndAttachesTheShopHome() {
        val server = TestServer.server
        // Publishes an apk for the app's package and a notice, then logs a user in by calling the
        // API service directly. The start below therefore has both an update and a notice to show.
        server.publishApk("com.point.jkyd", "99.0", ByteArray(16), listOf("new"))
        server.announce("Notice", "Body")
        server.addUser("13900000009", "secret9")
        runBlocking {
            UserSession.setToken(ApiManager.apiService.loginWithPassword(mapOf("mobile" to "13900000009", "password" to "secret9")).data!!.token)
            UserSession.saveUserInfo(ApiManager.apiService.fetchUserInfo().data!!)
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // Both dialogs come from requests made at start, so the test waits for their fragment tags
        // rather than checking at once.
        waitFor { fm.findFragmentByTag("UpdateDialog") != null && fm.findFragmentByTag("SystemNoticeDialog") != null }
        val shopTab = fm.fragments.first { it is com.norvivel.zysx.ui.home.KtHomeFragment }
        assertTrue(shopTab.childFragmentManager.fragments.any { it is KtFragment })

        // The newest notice is shown once: the next start shows the update only.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager
        waitFor { again.findFragmentByTag("UpdateDialog") != null }
        // Twenty rounds of idling and sleeping give the second start time to show a notice if it
        // were going to; without them, the null check below would prove nothing.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(null, again.findFragmentByTag("SystemNoticeDialog"))
    }

    @Test
    fun startTakesOneLocationFixIntoTheHolder() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The phone-state, location and storage permissions are granted before start, so
        // MainActivity can ask for a fix without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Feeds longitude 113.3 and latitude 23.1 and waits until LocationHolder holds a location;
        // the assertions then allow an error of 0.01.
        com.norvivel.zysx.core.gpsFix(app, 113.3, 23.1) { com.norvivel.app.utils.LocationHolder.location != null }
        val fix = com.norvivel.app.utils.LocationHolder.location!!
        assertEquals(113.3, fix.longitude, 0.01)
        assertEquals(23.1, fix.latitude, 0.01)
        // One fix: the client stops asking the GPS for more.
        val gps = shadowOf(app.getSystemService(android.location.LocationManager::class.java)).getLocationRequests(android.location.LocationManager.GPS_PROVIDER)
        assertTrue(gps.toString(), gps.isEmpty())
    }

    /**
     * The condition is checked before each idle, so a condition that already holds returns without
     * running the looper; a timeout fails through assertTrue.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
