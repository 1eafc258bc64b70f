package com.norvivel.zysx.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckPermissionsTest {

    private fun ask(activity: FragmentActivity, vararg permissions: String): MutableList<Boolean> {
        val answers = mutableListOf<Boolean>()
        activity.lifecycleScope.launch { answers += checkPermissions(activity, arrayOf(*permissions)) }
        shadowOf(Looper.getMainLooper()).idle()
        return answers
    }

    @Test
    fun suspendsUntilTheAnswerAndIsTrueOnlyWhenAllAreGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(listOf(true), ask(activity, Manifest.permission.CAMERA))

        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        val answers = ask(activity, *perms)
        assertEquals(emptyList<Boolean>(), answers)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PermissionsFragment>().last()
        fragment.onRequestPermissionsResult(42, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
    }
}
