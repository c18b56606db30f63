package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The video engine's synthesis (compile) settings, as one string that the compile probe hands on. */
@SettingsKey
object VESynthesisSettings {
    @Group
    val VALUE = ""

    @JvmStatic
    fun getValue(): String =
        SettingsManager.getInstance().getStringValue(VESynthesisSettings::class.java, "ve_synthesis_settings", VALUE)
}
