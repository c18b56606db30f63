/*
 * Exposes one string setting, read through SettingsManager by this object's class and a fixed key.
 */
package com.ss.android.ugc.aweme.friends.experiment

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object ContactPermissionDialogImageSetting {

    /**
     * This is marked as the default group, and its value matches the fallback that getNewUrl
     * passes.
     */
    @Group(isDefault = true)
    private const val EMPTY = ""

    fun getNewUrl(): String {
        val settings = SettingsManager.getInstance()
        return settings.getStringValue(
            ContactPermissionDialogImageSetting::class.java,
            "upload_contacts_policy_pic_new",
            ""
        )
    }
}
