/*
 * Reads the enable_water_bg_mask setting as a boolean through SettingsManager, with VALUE (false)
 * as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object EnableWaterBgMask {

    @Group
    val VALUE = false

    /**
     * The getter queries the manager again on every access.
     */
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(
            EnableWaterBgMask::class.java,
            "enable_water_bg_mask",
            VALUE
        )
}
