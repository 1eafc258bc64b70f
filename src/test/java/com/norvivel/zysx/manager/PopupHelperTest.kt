/*
 * Opens three popup windows from their screens and checks what each choice does. popup reads the
 * latest popup window the shadow application has recorded. The points tab menu opens the ad
 * records and closes itself. The stores radius popup turns the arrow to 180 degrees while open and
 * back to 0 after a choice. The store map popup toasts when no map app can take its intent. Once
 * an activity for the baidumap scheme is registered, it starts that activity with the store's
 * coordinates.
 */
package com.norvivel.zysx.manager

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.PopupWindow
import java.time.Duration
import com.norvivel.zysx.databinding.PopupWindowPointBinding
import com.norvivel.zysx.databinding.PopupWindowStoreMapBinding
import com.norvivel.zysx.databinding.PopupWindowStoreSearchBinding
import com.norvivel.zysx.ui.point.PointFragment
import com.norvivel.zysx.ui.point.record.TaskRecordActivity
import com.norvivel.zysx.ui.store.StoreActivity
import com.norvivel.zysx.ui.store.detail.StoreDetailActivity
import com.norvivel.zysx.ui.store.map.StoreMapActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.call
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.tapMineService
import com.norvivel.zysx.ui.task.TaskTestSupport.toast
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupHelperTest {
    private val server = TaskTestSupport.server()
    private val mobile = "13800000048"
    /**
     * Login runs at construction, and its token authorises the call that seeds a store in the map
     * test.
     */
    private val token = login(server, mobile)

    @After
    fun stop() = TaskTestSupport.stop(server)

    private fun popup(): PopupWindow = shadowOf(app).latestPopupWindow

    @Test
    fun pointsMenuOpensTheAdRecords() {
        val main = TaskTestSupport.main()
        // Tab index 3 is the one that holds the PointFragment.
        main.binding.tabLayout.getTabAt(3)!!.select()
        val points = main.supportFragmentManager.fragments.filterIsInstance<PointFragment>().first()
        waitFor { points.isResumed }
        points.binding.ivMenu.performClick()
        val window = popup()
        PopupWindowPointBinding.bind(window.contentView).tvAdBrowse.performClick()
        assertFalse(window.isShowing)
        started(TaskRecordActivity::class.java)
    }

    @Test
    fun radiusPopupTurnsTheArrowAndTurnsItBackOnAChoice() {
        // Both location permissions are granted up front, so opening the stores screen raises no
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tapMineService(0)
        val stores = started(StoreActivity::class.java)
        stores.binding.layoutAll.performClick()
        // The arrow turns with an animation, so the clock is advanced 300 ms before the rotation
        // is read, both on opening and after the choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(180f, stores.binding.ivArrow.rotation, 0.1f)
        val window = popup()
        PopupWindowStoreSearchBinding.bind(window.contentView).tvRadius1.performClick()
        assertFalse(window.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0f, stores.binding.ivArrow.rotation, 0.1f)
    }

    @Test
    fun mapPopupOpensAnInstalledMapAppAndToastsWhenNone() {
        // The store is posted with longitude 113.3 and latitude 23.1. The later map intent carries
        // destination=23.1,113.3, with latitude first.
        call(server, "/api/ex-shop", """{"name":"Tea House","longitude":"113.3","latitude":"23.1","address":"1 Road",
            "opened_at":"00:00","closed_at":"23:59","contact":"13800000048"}""", token)
        val stores = TaskTestSupport.openStores()
        stores.binding.tvMoveInNow.performClick()
        val detail = started(StoreDetailActivity::class.java)
        waitFor { detail.binding.tvName.text.toString() == "Tea House" }
        detail.binding.tvNavigate.performClick()
        val map = started(StoreMapActivity::class.java)

        map.binding.ivLocation.performClick()
        PopupWindowStoreMapBinding.bind(popup().contentView).tvAmap.performClick()
        // No map app is installed yet, so choosing the first entry only shows the not-detected
        // toast.
        assertEquals(app.getString(R.string.not_detect_amap), toast())

        val baidu = ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main")
        // An activity with a VIEW filter for the baidumap scheme is registered so the package
        // manager can resolve the second entry's intent.
        shadowOf(app.packageManager).addActivityIfNotPresent(baidu)
        shadowOf(app.packageManager).addIntentFilterForActivity(baidu, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("baidumap")
        })
        // Earlier starts are cleared so the next read is the map intent itself.
        shadowOf(app).clearNextStartedActivities()
        map.binding.ivLocation.performClick()
        PopupWindowStoreMapBinding.bind(popup().contentView).tvBaiduMap.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("baidumap", opened.data!!.scheme)
        assert(opened.dataString!!.contains("destination=23.1,113.3"))
    }
}
