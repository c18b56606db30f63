/*
 * Reports whether the contact permission alert uses the new UI, based on an ABMockManager boolean.
 */
package com.ss.android.ugc.aweme.friends.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * "friend_contact_permission_alert_new_ui"
 */
@ABKey("friend_contact_permission_alert_new_ui")
object ContactPermissionUiExperiment {

    /**
     * GROUP_NEWUI is the true group. DEFAULT, the default group, is false.
     */
    @Group
    private const val GROUP_NEWUI = true

    @Group(isDefault = true)
    private const val DEFAULT = false

    fun isNewUi(): Boolean {
        // The if only passes the looked-up boolean on unchanged.
        if (ABMockManager.getInstance().getBooleanValue(
                ContactPermissionUiExperiment::class.java,
                true,
                "friend_contact_permission_alert_new_ui",
                31744,
                false
            )
        ) {
            return true
        }
        return false
    }
}
