/*
 * Gates camera and location actions on runtime permissions. hasPermissions checks each given
 * permission against the application context. The suspend request functions await checkPermissions
 * first. If that returns false, they show a tip dialog whose confirm button opens app settings,
 * and onGranted is not called, so the caller must try again later.
 */
package com.norvivel.zysx.manager

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.App
import com.norvivel.zysx.dialog.showTipDialog
import com.norvivel.zysx.permission.checkPermissions
import com.norvivel.zysx.permission.openAppSettings
import com.point.jkyd.R

object PermissionManager {

    fun hasPermissions(vararg permissions: String): Boolean {
        // True for an empty argument list, because all holds vacuously.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(App.instance, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    suspend fun requestCameraPermission(activity: FragmentActivity, onGranted: () -> Unit) {
        val hasPermission = checkPermissions(activity, arrayOf(Manifest.permission.CAMERA))
        if (!hasPermission) {
            showTipDialog(activity) {
                titleRes = (R.string.title_request_permission)
                contentRes = (R.string.content_request_camera_permission)
                // Only opens settings and does not check again after the user returns.
                confirmListener = { openAppSettings(activity) }
            }
        } else {
            onGranted()
        }
    }

    suspend fun requestLocationPermission(activity: FragmentActivity, onGranted: () -> Unit) {
        // Both location permissions are passed together, and the single result decides the branch.
        val hasPermission = checkPermissions(activity, 
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
        if (!hasPermission) {
            showTipDialog(activity) {
                titleRes = (R.string.title_request_permission)
                contentRes = (R.string.content_request_location_permission)
                confirmListener = { openAppSettings(activity) }
            }
        } else {
            onGranted()
        }
    }
}
