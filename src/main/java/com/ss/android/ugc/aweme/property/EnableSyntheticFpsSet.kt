/*
 * Reads the enable_synthetic_fps_set setting as a boolean through SettingsManager, with VALUE
 * (true) as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object EnableSyntheticFpsSet {

    @Group
    val VALUE = true

    /**
     * The getter queries the manager again on every access.
     */
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(
            EnableSyntheticFpsSet::class.java,
            "enable_synthetic_fps_set",
            VALUE
        )
}
