package com.ss.android.ugc.aweme.shortvideo.publish

import android.content.Context
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * Hears the end of a photo save for an edit: reports how many photos were saved (the event's
 * name and keys are a guess).
 */
class ResultProcessor(private val context: Context, private val model: EditSession) {

    fun onResult(list: List<PhotoSaver.PhotoData>) {
        EventLogger.onEvent("save_end_photo", mapOf(
                "creation_id" to (model.creationId ?: ""),
                "photo_cnt" to list.size.toString()))
    }
}
