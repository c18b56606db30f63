package com.ss.android.ugc.aweme.story.shootvideo.record

/**
 * The story recorder's shooting state: the common shooting context plus what the story record
 * screen tracks of the clip being recorded.
 */
open class ShortVideoContext : com.ss.android.ugc.aweme.shortvideo.ShortVideoContext() {
    /** Total time recorded so far, in milliseconds. */
    var recordTime = 0L

    /** The length recorded, as the record events read it: the total time recorded, in ms. */
    val recordLength: Long
        get() = recordTime
}
