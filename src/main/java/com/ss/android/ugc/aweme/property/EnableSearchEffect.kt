package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether the record page's sticker panel offers its sticker search. */
@SettingsKey
object EnableSearchEffect {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(EnableSearchEffect::class.java, "enable_search_effect", VALUE)
}
