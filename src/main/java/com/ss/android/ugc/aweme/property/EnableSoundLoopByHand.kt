package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * Whether the music cut panel shows the duration form (nonzero) instead of the drag form (0).
 * Written by shortvideo-cut for its owner, shortvideo-record.
 */
@SettingsKey
object EnableSoundLoopByHand {

    @Group
    val VALUE = 0

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance()
        .getIntValue(EnableSoundLoopByHand::class.java, "enable_sound_loop_by_hand", VALUE)
}
