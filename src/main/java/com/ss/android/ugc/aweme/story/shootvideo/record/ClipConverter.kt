package com.ss.android.ugc.aweme.story.shootvideo.record

/**
 * Converts the clip picked in the story's clip list into a story; isConvertible tells whether the
 * picked clip can be (recording waits while the list scrolls only then).
 */
class ClipConverter(val isConvertible: Boolean)
