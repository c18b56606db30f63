/*
 * Reads the int setting beauty_model through SettingsManager on every access to value; VALUE holds
 * 0, the same number passed as the last argument.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object BeautyModel {

    @Group
    val VALUE = 0

    @JvmStatic
    val value: Int
        get() = SettingsManager.getInstance().getIntValue(
            BeautyModel::class.java,
            "beauty_model",
            0
        )
}
