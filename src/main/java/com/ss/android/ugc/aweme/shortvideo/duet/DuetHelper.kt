package com.ss.android.ugc.aweme.shortvideo.duet

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

object DuetHelper {
    /** Whether the shoot records beside another video. */
    @JvmStatic
    fun isDuet(context: ShortVideoContext): Boolean = context.isDuet
}
