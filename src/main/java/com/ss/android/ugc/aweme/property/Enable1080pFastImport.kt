/*
 * Reads the int setting enable_1080p_fast_import through SettingsManager each time value is
 * accessed; VALUE and the last argument both hold 0.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object Enable1080pFastImport {

    @Group
    val VALUE = 0
    
    @JvmStatic
    val value: Int
        get() = SettingsManager.getInstance().getIntValue(
            Enable1080pFastImport::class.java,
            "enable_1080p_fast_import",
            0
        )
}
