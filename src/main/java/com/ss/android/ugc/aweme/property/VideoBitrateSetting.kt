/*
 * Reads the float setting "video_bitrate" through SettingsManager and returns 4.0 (VALUE) when no
 * value is set.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object VideoBitrateSetting {

    @Group
    val VALUE: Float = 4.0f

    @JvmStatic
    fun getValue(): Float = SettingsManager.getInstance().getFloatValue(VideoBitrateSetting::class.java, "video_bitrate", VALUE)
}
