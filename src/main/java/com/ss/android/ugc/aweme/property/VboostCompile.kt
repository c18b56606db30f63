package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether the synthesis (compile) may ask the device for a performance boost; off unless set. */
@SettingsKey
object VboostCompile {
    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(VboostCompile::class.java, "vboost_compile", false)
}
