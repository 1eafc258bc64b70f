/*
 * Suspends a caller until a set of runtime permissions is known to be granted or not, and opens
 * this app's system settings page. checkPermissions resumes with true at once below API 23 or when
 * every permission is already held. Otherwise it attaches a headless PermissionsFragment and
 * resumes with whatever boolean the fragment's listener receives.
 */
package com.norvivel.zysx.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun checkPermissions(
    activity: FragmentActivity,
    permissions: Array<String>
): Boolean = suspendCancellableCoroutine { continuation ->
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        continuation.resume(true)
        return@suspendCancellableCoroutine
    }

    // all returns true for an empty array, so no permissions means true without any request.
    val allGranted = permissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }
    if (allGranted) {
        continuation.resume(true)
        return@suspendCancellableCoroutine
    }

    val fragment = PermissionsFragment.newInstance(permissions)
    fragment.listener = { result ->
        continuation.resume(result)
    }
    // commitNowAllowingStateLoss attaches the fragment synchronously, even if the activity has
    // already saved its state.
    activity.supportFragmentManager
        .beginTransaction()
        .add(fragment, PermissionsFragment::class.java.simpleName)
        .commitNowAllowingStateLoss()
}


fun openAppSettings(context: Context) {
    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // NEW_TASK lets a non-activity context start the settings screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The "package" scheme URI selects this app's details page.
    val uri = Uri.fromParts("package", context.packageName, null)
    intent.data = uri
    context.startActivity(intent)
}
