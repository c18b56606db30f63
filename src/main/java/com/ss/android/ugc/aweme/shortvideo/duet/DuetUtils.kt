package com.ss.android.ugc.aweme.shortvideo.duet

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

object DuetUtils {
    /** Duet tools are on when the shoot records beside another video. */
    @JvmStatic
    fun isDuetEnabled(context: ShortVideoContext): Boolean = context.isDuet
}
