/*
 * Checks how Mine tab actions ask for runtime permissions through a PermissionsFragment added to
 * the hosting activity. answer taps an item, waits for a new fragment of that kind, and hands it a
 * result array directly. It then returns any TipDialog left behind. A granted camera opens the
 * scanner, and a denied one leaves a tip whose confirm opens the app details settings. An empty
 * result counts as no grant. The stores row needs both location permissions, so one denied result
 * still shows the location tip.
 */
package com.norvivel.zysx.manager

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import com.norvivel.zysx.dialog.TipDialog
import com.norvivel.zysx.permission.PermissionsFragment
import com.norvivel.zysx.ui.qrcode.CustomCaptureActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runtime permissions as the Mine tab asks them: the camera for the scanner, location for the stores. */
@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    private val server = TaskTestSupport.server()
    /**
     * Each test instance logs in on its own server before any tap.
     */
    private val token = login(server, "13800000044")

    @After
    fun stop() = TaskTestSupport.stop(server)

    /** Answers the newest permission request of the Mine tab's screen; returns the tip it leads to, if any. */
    private fun answer(tap: (com.norvivel.zysx.ui.mine.MineFragment) -> Unit, vararg results: Int): TipDialog? {
        val mine = TaskTestSupport.mine()
        val fm = mine.requireActivity().supportFragmentManager
        // Fragments already present are remembered so the one added by this tap can be told apart
        // from them.
        val before = fm.fragments.filterIsInstance<PermissionsFragment>()
        tap(mine)
        waitFor { fm.fragments.any { it is PermissionsFragment && it !in before } }
        // Starts queued before the answer are cleared, so later reads see only what the answer
        // leads to.
        shadowOf(app).clearNextStartedActivities()
        val asking = fm.fragments.filterIsInstance<PermissionsFragment>().first { it !in before }
        // Nothing opens while the question is open: the request suspends until the answer.
        assertNull(shadowOf(app).peekNextStartedActivity())
        // The answer goes straight to the fragment with no permission names. Only the result array
        // differs between tests.
        asking.onRequestPermissionsResult(42, arrayOf(), results)
        waitFor { true }
        // Once answered, the request fragment is no longer added.
        assertFalse(asking.isAdded)
        return fm.fragments.filterIsInstance<TipDialog>().firstOrNull()
    }

    @Test
    fun aGrantedCameraOpensTheScanner() {
        assertNull(answer({ it.binding.ivScan.performClick() }, PackageManager.PERMISSION_GRANTED))
        assertEquals(CustomCaptureActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeniedCameraOffersTheAppSettings() {
        val tip = answer({ it.binding.ivScan.performClick() }, PackageManager.PERMISSION_DENIED)!!
        assertEquals(app.getString(R.string.content_request_camera_permission), tip.binding.tvContent.text.toString())
        tip.binding.tvSure.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun anInterruptedCameraRequestIsNoGrant() {
        // The system ends the question without an answer: no results at all.
        assertNotNull(answer({ it.binding.ivScan.performClick() }))
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun storesNeedBothLocationPermissions() {
        // Fine location is granted beforehand, and the answer then grants one request and denies
        // the other.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val tip = answer({ TaskTestSupport.row(it.binding.recyclerView, 0).performClick() },
            PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)!!
        assertEquals(app.getString(R.string.content_request_location_permission), tip.binding.tvContent.text.toString())
    }
}
