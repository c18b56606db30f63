/*
 * Reads the string setting effect_sdk_config_settings through SettingsManager on each access to
 * value; VALUE and the last argument are the same literal.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object EffectSdkConfigSettings {

    @Group
    val VALUE = ""
    
    @JvmStatic
    val value: String
        get() = SettingsManager.getInstance().getStringValue(
            EffectSdkConfigSettings::class.java,
            "effect_sdk_config_settings",
            ""
        )
}
