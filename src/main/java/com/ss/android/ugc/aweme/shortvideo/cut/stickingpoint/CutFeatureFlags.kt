package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.bytedance.ies.abmock.ABMockManager

/** The cut screen's experiment switches; off unless set. */
object CutFeatureFlags {
    /** Renders every kept clip, not only the selected range, when a clip plays reversed. */
    @JvmStatic
    fun isFullRenderEnabled(): Boolean = ABMockManager.getInstance().getBooleanValue(
        CutFeatureFlags::class.java, true, "enable_cut_full_render", 0, false
    )
}
