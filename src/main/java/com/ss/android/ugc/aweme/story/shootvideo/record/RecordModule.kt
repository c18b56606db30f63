package com.ss.android.ugc.aweme.story.shootvideo.record

/**
 * A story record screen's recording module, handed out by the record host (RecordHost); nothing
 * calls into it yet.
 */
open class RecordModule
