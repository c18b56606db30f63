package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.filter

import com.ss.android.ugc.aweme.story.shootvideo.record.ShortVideoContext

/** Where the legacy filter code gets the recording screen's ShortVideoContext from. */
object ActivityContextProvider {
    interface Provider {
        fun provideShortVideoContext(): ShortVideoContext
    }
}
