/*
 * Checks App's start under Robolectric: the App instance, a stored device id, push registration,
 * ARouter's route tables, the OAID handed to the adapters, and EventBus registration by screen.
 * Each test gets a new App, so routerOn points ARouter at it before any navigation.
 */
package com.norvivel.zysx.core

import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.norvivel.app.utils.DeviceUtils
import com.norvivel.zysx.App
import com.norvivel.zysx.sdk.push.PushSdk
import com.norvivel.zysx.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsWithRoutesPushAndAStoredDeviceId() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertSame(app, App.instance)
        // The OAID is "" here (see below): the id falls back to the device values.
        assertTrue(DeviceUtils.deviceId.matches(Regex("[0-9a-f]{32}")))
        assertTrue(PushSdk.getRegistrationId()!!.isNotEmpty())
        // The route tables are registered: /app/main reaches MainActivity.
        routerOn(app)
        ARouter.getInstance().build("/app/main").navigation()
        assertEquals(MainActivity::class.java.name, RoutingTest.nextStarted(app))
    }

    @Test
    fun appStartHandsTheOaidToTheAdapters() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // No MSA certificate ships, so the OAID SDK answers with an empty supplier: the id is "".
        val toasts = shadowOf(app).shownToasts.map { (it.view as android.widget.TextView).text.toString() }
        // The startup toast shows "oaid: " followed by the empty id.
        assertTrue(toasts.toString(), "oaid: " in toasts)
        assertEquals("", DeviceUtils.getCachedDeviceId())
        // The ad SDK's stored value is "" as well, so the adapters received the empty OAID.
        assertEquals("", common.Prefs.getString(app, com.mob.adsdk.AdManager.STORE_KEY, null))
    }

    @Test
    fun screensMarkedForTheBusGetItsEventsAndOthersAreLeftOut() {
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(bus.isRegistered(main.get()))
        val about = org.robolectric.Robolectric.buildActivity(com.norvivel.zysx.ui.setting.AboutUsActivity::class.java).setup()
        assertTrue(!bus.isRegistered(about.get()))
        // Destroying MainActivity must unregister it from the bus.
        main.destroy()
        assertTrue(!bus.isRegistered(main.get()))
    }
}
