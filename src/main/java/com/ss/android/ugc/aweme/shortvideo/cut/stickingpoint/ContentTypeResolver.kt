package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.ss.android.ugc.aweme.port.`in`.AppServices

/**
 * The content type the cut screen reports with its events, from the length of the timeline: past
 * the one-minute limit of a regular video it is a long video.
 */
object ContentTypeResolver {
    /** The regular video limit, in ms. */
    private const val REGULAR_LIMIT_MS = 60000L

    @JvmStatic
    fun resolve(totalDuration: Long): String = if (totalDuration > REGULAR_LIMIT_MS) "long_video" else "video"

    /** Reports how an export of the cut ended: whether it failed, the content type and the message. */
    @JvmStatic
    fun report(failed: Boolean, contentType: String, message: String) {
        AppServices.getAPI().analyticsLogger.logEventMap("cut_video_compile",
            mapOf("status" to if (failed) "1" else "0", "content_type" to contentType, "message" to message))
    }
}
