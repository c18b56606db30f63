package com.ss.android.ugc.aweme.story.shootvideo.record

/** A piece of the story record screen that its host builds and holds. */
interface RecordComponent
