package com.norvivel.zysx.ui.main

import android.os.SystemClock
import android.view.MotionEvent
import com.norvivel.zysx.App
import com.norvivel.zysx.core.RoutingTest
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

    @Test
    fun fiveTabsLoginGateAndBackTwiceToExit() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        routerOn(activity.application)
        val tabs = activity.binding.tabLayout
        assertEquals(5, tabs.tabCount)

        val down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        assertTrue(tabs.getTabAt(3)!!.customView!!.dispatchTouchEvent(down))
        assertEquals(LoginActivity::class.java.name, RoutingTest.nextStarted(activity.application as App))

        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_again_exit), (ShadowToast.getLatestToast().view as android.widget.TextView).text.toString())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
