package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * The style of the exposed prop on the record page: 2 turns the exposed (bubble sticker) entry
 * on, 1 shortens the sticker panel's animation; 0, the default, leaves both off.
 */
@SettingsKey
object EnableExposePropStyle {

    @Group
    val VALUE: Int = 0

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(EnableExposePropStyle::class.java, "enable_expose_prop_style", VALUE)
}
