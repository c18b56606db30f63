package com.ss.android.ugc.aweme.shortvideo.edit.config

import com.bytedance.ies.abmock.ABMockManager

/**
 * Whether the cut screen looks up the music chosen for the clips (experiment, off unless set; the
 * key is our guess). Written by shortvideo-cut for shortvideo-edit from its caller.
 */
object VideoMusicSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = ABMockManager.getInstance().getBooleanValue(
        VideoMusicSwitch::class.java, true, "enable_video_music_switch", 0, false
    )
}
