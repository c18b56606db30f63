/*
 * Three-argument callback that syncs the users in permissionModule for the given mode, then passes
 * a copy of the user list to PublishSettingUtils and to the module's listener, if one is set.
 */
package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.shortvideo.util2.PublishSettingUtils

class UserListUpdater(
    private val permissionModule: PermissionModule,
    private val permissionContext: PermissionContext,
) : (Int, List<String>, Int) -> Unit {
    override fun invoke(mode: Int, users: List<String>, flag: Int) {
        permissionModule.syncUsers(permissionModule.permissionContext, mode, permissionContext)
        // Both receivers get this same new list, not the caller's list.
        val combined = ArrayList<String>()
        combined.addAll(users)
        PublishSettingUtils.onUsersUpdated(permissionModule, mode, combined, flag)
        permissionModule.listener?.onUsersChanged(mode, combined, flag)
    }
}
