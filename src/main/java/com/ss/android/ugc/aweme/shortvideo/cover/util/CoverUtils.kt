package com.ss.android.ugc.aweme.shortvideo.cover.util

import com.bytedance.ies.abmock.ABMockManager

/** Cover page switches. */
object CoverUtils {
    /** Whether the cover takes a text (the cover text editor). Off unless the experiment turns it on (key a guess). */
    @JvmStatic
    fun isTextCoverEnabled(): Boolean =
        ABMockManager.getInstance().getBooleanValue(CoverUtils::class.java, true, "enable_cover_text", 0, false)
}
