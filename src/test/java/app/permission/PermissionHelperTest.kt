/*
 * One Robolectric test covers PermissionHelper.requestPermissions on a FragmentActivity. When
 * permissions are missing, it issues a system request and hands the callback one boolean built
 * from the result. When all are already granted, it answers straight away.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    @Test
    fun missingPermissionsAreAskedForAndTheAnswerHandedOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val asked = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val answers = mutableListOf<Boolean>()
        PermissionHelper.requestPermissions(activity, asked) { answers += it }

        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(asked, request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, asked,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // One of the two permissions is denied, so the single answer is false.
        assertEquals(listOf(false), answers)

        shadowOf(activity).grantPermissions(*asked)
        PermissionHelper.requestPermissions(activity, asked) { answers += it }
        // With both permissions granted beforehand, true arrives at once, with no further
        // onRequestPermissionsResult call.
        assertEquals(listOf(false, true), answers)
    }
}
