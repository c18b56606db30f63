/*
 * Helpers for the publish settings screen: one colors a subtitle by comment and sync state, others
 * forward a sync tab selection and permission updates, and one writes the permission item's state
 * into a Bundle.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.ies.dmt.ui.common.views.CommonItemView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.port.`in`.ISyncShareService
import com.ss.android.ugc.aweme.shortvideo.ui.PermissionSettingItem
import java.io.Serializable

class PublishSettingUtils {
    companion object {
        fun getCommentSetting(commentSettingItem: CommonItemView): Int {
            // Returns 0 for every item, whatever its state.
            return 0
        }

        fun setSubtitleTextColor(commentSetting: Int, syncSubtitle: Int, subtitleText: TextView) {

            // A comment setting of -1 wins over sync state: (-1, 0) gives warn_color, (0, 0)
            // white_2 and (0, 1) colorPrimary.
            if (commentSetting == -1) {
                subtitleText.setTextColor(ContextCompat.getColor(AppContextManager.applicationContext, R.color.warn_color))
            } else if (syncSubtitle == 0) {
                subtitleText.setTextColor(ContextCompat.getColor(AppContextManager.applicationContext, R.color.white_2))
            } else {
                subtitleText.setTextColor(ContextCompat.getColor(AppContextManager.applicationContext, R.color.colorPrimary))
            }

        }

        fun updateSyncView(syncShareSession: ISyncShareService.SyncShareSession, resetSyncStatusOnBack: Int) {
            // The value is passed straight through as the tab to select.
            syncShareSession.selectTab(resetSyncStatusOnBack)
        }

        /** Hands a new list of users (and its permission) to the permission module. */
        @JvmStatic
        fun onUsersUpdated(module: com.ss.android.ugc.aweme.shortvideo.PermissionModule, permission: Int, users: List<String>, allowRecommend: Int) {
            module.updatePermission(permission, users, allowRecommend)
        }

        fun initPermissionSetting(permissionSettingItem: PermissionSettingItem) {
        }

        fun savePermissionState(permissionSettingItem: PermissionSettingItem, outState: Bundle) {
            outState.apply {
                putInt("permission", permissionSettingItem.permission)
                // The safe cast stores null when the list is missing or not Serializable.
                putSerializable("excludeUserList", permissionSettingItem.excludeUserList as? Serializable)
            }
        }
    }
}
