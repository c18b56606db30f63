package com.ss.android.ugc.aweme.photo

import com.bytedance.ies.abmock.ABMockManager

/** The photo shoot's settings. */
object PhotoModule {
    /** Whether a shot photo is kept at 1080p rather than 720p: the experiment's value, off by default. */
    @JvmStatic
    fun isHighResolutionEnabled(): Boolean =
        ABMockManager.getInstance().getBooleanValue(PhotoModule::class.java, true, "photo_high_resolution", 0, false)
}
