package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.shortvideo.AVMusic

/** The cut screen's experiment switches (off unless set), and what they change on a music. */
object CutFeatureFlags {
    /** Renders every kept clip, not only the selected range, when a clip plays reversed. */
    @JvmStatic
    fun isFullRenderEnabled(): Boolean = ABMockManager.getInstance().getBooleanValue(
        CutFeatureFlags::class.java, true, "enable_cut_full_render", 0, false
    )

    /** A music that gives no length to shoot with may be used for its whole length. */
    @JvmStatic
    fun updateMusic(music: AVMusic) {
        if (music.shootDuration <= 0) {
            music.shootDuration = music.duration
        }
    }
}
