package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2

/**
 * The content type the cut screen reports with its events, from the length of the timeline: past
 * the one-minute limit of a regular video it is a long video.
 */
object ContentTypeResolver {
    /** The regular video limit, in ms. */
    private const val REGULAR_LIMIT_MS = 60000L

    @JvmStatic
    fun resolve(totalDuration: Long): String = if (totalDuration > REGULAR_LIMIT_MS) "long_video" else "video"

    /** The content type of the kept duration (ms) of the clips, also put in the report's extra. */
    @JvmStatic
    fun resolve(segments: List<VideoSegment2>, keptMs: Long, extra: MutableMap<String, String>): String {
        val type = resolve(if (keptMs > 0L) keptMs else segments.filter { !it.removed }.sumOf { it.end - it.start })
        extra["content_type"] = type
        return type
    }

    /** Reports the stick-point panel shown or hidden, with the content type (event names our guess). */
    @JvmField
    val reporter = PanelReporter()

    class PanelReporter {
        fun reportShow(contentType: String) = log("stick_point_panel_show", contentType)
        fun reportHide(contentType: String) = log("stick_point_panel_hide", contentType)
        private fun log(event: String, contentType: String) =
            AppServices.getAPI().analyticsLogger.logEventMap(event, mapOf("content_type" to contentType))
    }

    /** Reports how an export of the cut ended: whether it failed, the content type and the message. */
    @JvmStatic
    fun report(failed: Boolean, contentType: String, message: String) {
        AppServices.getAPI().analyticsLogger.logEventMap("cut_video_compile",
            mapOf("status" to if (failed) "1" else "0", "content_type" to contentType, "message" to message))
    }
}
