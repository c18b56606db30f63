package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The export's max rate, as a bitrate scale (VideoEncodeUtils.toBitrate: 1 is 4 Mbps); 3 when unset (a guess). */
@SettingsKey
object SyntheticVideoMaxRateSetting {

    @Group
    val VALUE: Float = 3f

    @JvmStatic
    fun getValue(): Float = SettingsManager.getInstance().getFloatValue(SyntheticVideoMaxRateSetting::class.java, "synthetic_video_maxrate", VALUE)
}
