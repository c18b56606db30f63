package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * The longest video, in milliseconds, that may be recorded or imported once long video is allowed.
 * Written by shortvideo-cut for its owner, shortvideo-record.
 */
@SettingsKey
object LongVideoThreshold {

    @Group
    val VALUE = 60000

    @JvmStatic
    fun getValue(): Long = SettingsManager.getInstance()
        .getIntValue(LongVideoThreshold::class.java, "long_video_threshold", VALUE).toLong()
}
