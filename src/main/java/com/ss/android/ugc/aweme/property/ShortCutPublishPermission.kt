package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Who may watch a video published straight from the edit page: 0 everyone, else friends only. */
@SettingsKey
object ShortCutPublishPermission {

    @Group
    val VALUE: Int = 0

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(ShortCutPublishPermission::class.java, "short_cut_publish_permission", VALUE)
}
