package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** How the publish page is set up; mode 2 asks before the publish settings feature is used. */
@SettingsKey
object PublishSettings {

    @Group
    val MODE: Int = 0

    @JvmStatic
    fun getMode(): Int = SettingsManager.getInstance().getIntValue(PublishSettings::class.java, "publish_settings_mode", MODE)
}
