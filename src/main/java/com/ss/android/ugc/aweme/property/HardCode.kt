/*
 * Reads the integer setting use_hardcode and offers it both raw, as intValue, and as a boolean, as
 * value.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object HardCode {

    @Group
    val VALUE = 0

    @JvmStatic
    val intValue: Int
        get() = SettingsManager.getInstance().getIntValue(HardCode::class.java, "use_hardcode", VALUE)

    @JvmStatic
    val value: Boolean
        get() {
            // Each access re-reads intValue, and only 1 maps to true, so the fallback 0 and any
            // other integer give false.
            if (intValue == 1) {
                return true
            }
            return false
        }
}
