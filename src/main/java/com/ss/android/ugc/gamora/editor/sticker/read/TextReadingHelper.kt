package com.ss.android.ugc.gamora.editor.sticker.read

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams

/** The text-reading (text to speech) events of the text sticker. The event name is a guess. */
object TextReadingHelper {
    /** The text-reading bubble showed over a text sticker being edited. */
    @JvmStatic
    fun logBubbleShow(params: ShortVideoCommonParams) {
        EventLogger.logEvent("text_reading_bubble_show", mapOf("shoot_way" to (params.shootWay ?: ""),
            "content_source" to (params.contentSource ?: ""), "content_type" to (params.contentType ?: ""),
            "creation_id" to (params.creationId ?: "")))
    }
}
