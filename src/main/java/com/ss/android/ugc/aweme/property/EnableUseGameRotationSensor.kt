/*
 * Reads the enable_use_game_rotation_sensor setting as a boolean through SettingsManager, with
 * VALUE (true) as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object EnableUseGameRotationSensor {

    @Group
    val VALUE = true

    /**
     * The lookup runs again on every access.
     */
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(
            EnableUseGameRotationSensor::class.java,
            "enable_use_game_rotation_sensor",
            VALUE
        )
}
