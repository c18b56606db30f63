/*
 * Checks the microphone permission and runs permission requests through a headless fragment.
 * requestPermissions adds a RequestFragment holding the listener and names. The fragment asks the
 * system in onStart; once answered, it clears its names, tells the listener and removes itself.
 */
package com.ss.android.ugc.aweme.port.`in`

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The editor's permission service: the microphone's state (0, PERMISSION_GRANTED, when held),
 * and requests that a headless fragment asks the user for, telling the listener the answer.
 */
class AVPermissionService : PermissionService {

    /**
     * Checks RECORD_AUDIO only; PERMISSION_DENIED is -1.
     */
    override fun getPermissionState(context: Context): Int =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)

    override fun requestPermissions(activity: FragmentActivity, permissionListener: PermissionService.PermissionResultCallback, vararg permissions: String) {
        // The listener and names are set on the fragment before it is added, since onStart reads
        // them; commitNow attaches it before this call returns.
        val fragment = RequestFragment()
        fragment.listener = permissionListener
        fragment.permissions = arrayOf(*permissions)
        activity.supportFragmentManager.beginTransaction().add(fragment, "av_permission_request").commitNowAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var listener: PermissionService.PermissionResultCallback? = null
        var permissions: Array<String> = emptyArray()

        override fun onStart() {
            super.onStart()
            @Suppress("DEPRECATION")
            if (permissions.isNotEmpty()) requestPermissions(permissions, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Cleared first so a later onStart, such as on coming back to the activity, does not
            // ask again.
            this.permissions = emptyArray()
            listener?.onRequestPermissionResult(arrayOf(*permissions), grantResults)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
