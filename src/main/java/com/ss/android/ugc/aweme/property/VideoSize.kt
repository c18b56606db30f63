/*
 * Reads the string setting "video_size" through SettingsManager and falls back to "576x1024"
 * (VALUE) when no value is set; the string is returned as is.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object VideoSize {

    @Group
    val VALUE: String = "576x1024"

    @JvmStatic
    fun getValue(): String = SettingsManager.getInstance().getStringValue(VideoSize::class.java, "video_size", VALUE)
}
