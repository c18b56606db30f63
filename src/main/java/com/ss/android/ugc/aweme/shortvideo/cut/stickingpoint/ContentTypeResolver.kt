package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

/**
 * The content type the cut screen reports with its events, from the length of the timeline: past
 * the one-minute limit of a regular video it is a long video.
 */
object ContentTypeResolver {
    /** The regular video limit, in ms. */
    private const val REGULAR_LIMIT_MS = 60000L

    @JvmStatic
    fun resolve(totalDuration: Long): String = if (totalDuration > REGULAR_LIMIT_MS) "long_video" else "video"
}
