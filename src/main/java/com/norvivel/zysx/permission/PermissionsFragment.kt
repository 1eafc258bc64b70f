/*
 * Headless fragment that requests its permissions as soon as it is created and reports one boolean
 * to listener. The permission array travels in the arguments bundle under "permissions", set by
 * newInstance. Once the matching result arrives, the fragment invokes listener and then removes
 * itself.
 */
package com.norvivel.zysx.permission

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment

class PermissionsFragment : Fragment() {
    private lateinit var permissions: Array<String>

    companion object {

        private const val PERMISSIONS_REQUEST_CODE = 42

        fun newInstance(permissions: Array<String>) = PermissionsFragment().apply {
            arguments = Bundle().apply { putStringArray("permissions", permissions) }
        }
    }

    /**
     * Not part of the arguments bundle, so only code that holds the instance can set it; if it is
     * null, the result is dropped.
     */
    var listener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so its listener, across configuration changes.
        retainInstance = true
        // Throws if the fragment was not built through newInstance.
        permissions = requireArguments().getStringArray("permissions")!!
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE)

    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSIONS_REQUEST_CODE) return

        // An empty grantResults array, as from an interrupted request, counts as denied.
        val result = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        listener?.invoke(result)
        // Answered: the headless fragment leaves, so asked screens do not gather one per request.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }


}
