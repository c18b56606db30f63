package com.ss.android.ugc.aweme.shortvideo.mob

import android.content.Context
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * The publish events of an edit, each with its creation id, shoot way and content type (the
 * event names are guesses).
 */
object ShortVideoMob {

    @JvmStatic
    fun onPublish(model: EditSession) {
        EventLogger.onEvent("publish_video", base(model).params)
    }

    /** The "publish" event; the caller adds its own parameters to the builder. */
    @JvmStatic
    fun sendPublishEvent(context: Context, model: EditSession, addParams: (EventMapBuilder) -> Unit) {
        val builder = base(model)
        addParams(builder)
        EventLogger.onEvent("publish", builder.params)
    }

    private fun base(model: EditSession): EventMapBuilder = EventMapBuilder.newBuilder()
            .appendParam("creation_id", model.creationId ?: "")
            .appendParam("shoot_way", model.mShootWay ?: "")
            .appendParam("content_type", EditEventReporter.getContentType(model))
}
