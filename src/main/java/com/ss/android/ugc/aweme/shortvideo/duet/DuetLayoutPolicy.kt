package com.ss.android.ugc.aweme.shortvideo.duet

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/** Whether the record page gets the duet layout component: only while the shoot is a duet. */
object DuetLayoutPolicy {
    @JvmStatic
    fun isEnabled(context: ShortVideoContext): Boolean = DuetUtils.isDuetEnabled(context)
}
