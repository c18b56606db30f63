/*
 * Reads the int setting bitrate_of_recode_threshold through SettingsManager on each access to
 * value; VALUE and the last argument both hold 10000000, ten million.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object BitrateOfRecodeThreshold {

    @Group
    val VALUE = 10000000
    
    @JvmStatic
    val value: Int
        get() = SettingsManager.getInstance().getIntValue(
            BitrateOfRecodeThreshold::class.java,
            "bitrate_of_recode_threshold",
            10000000
        )
}
