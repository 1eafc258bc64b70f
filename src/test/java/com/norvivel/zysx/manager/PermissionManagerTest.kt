package com.norvivel.zysx.manager

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.zysx.dialog.TipDialog
import com.norvivel.zysx.permission.PermissionsFragment
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    @Test
    fun aDeniedCameraOffersTheAppSettingsInATipDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var granted = false
        activity.lifecycleScope.launch { PermissionManager.requestCameraPermission(activity) { granted = true } }
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<PermissionsFragment>().last()
            .onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(granted)
        val tip = activity.supportFragmentManager.fragments.filterIsInstance<TipDialog>().single()
        assertEquals(
            "The camera permission is off. Open the settings to allow it?",
            tip.binding.tvContent.text.toString()
        )
        tip.binding.tvSure.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
