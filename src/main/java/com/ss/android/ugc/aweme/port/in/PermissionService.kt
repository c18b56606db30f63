/*
 * Declares how callers request runtime permissions from a FragmentActivity and read an int
 * permission state for a Context.
 */
package com.ss.android.ugc.aweme.port.`in`

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Service used to check permission states
 */
interface PermissionService {

    fun requestPermissions(activity: FragmentActivity, permissionListener: PermissionResultCallback, vararg permissions: String)

    fun getPermissionState(context: Context): Int

    interface PermissionResultCallback {
        /**
         * Results arrive as a names array plus an IntArray.
         */
        fun onRequestPermissionResult(permissions: Array<String>, results: IntArray)
    }
}
