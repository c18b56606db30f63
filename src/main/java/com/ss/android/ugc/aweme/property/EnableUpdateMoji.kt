/*
 * Reads the enable_moji_update_resources setting as a boolean through SettingsManager, with VALUE
 * (true) as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object EnableUpdateMoji {

    @Group
    val VALUE = true

    /**
     * Each access runs a new lookup.
     */
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(
            EnableUpdateMoji::class.java,
            "enable_moji_update_resources",
            VALUE
        )
}
