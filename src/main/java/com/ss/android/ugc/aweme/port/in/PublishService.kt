package com.ss.android.ugc.aweme.port.`in`

import android.content.Context
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.shortvideo.OriginFramesUploader

/**
 * The publish side of the tools' environment: its helper tells the draft handler of each draft
 * saved on the way to publishing.
 */
class PublishService {
    private val helper = PublishHelper()

    fun publishHelper(): PublishHelper = helper

    class PublishHelper {
        private val handler = DraftHandler()

        fun draftHandler(): DraftHandler = handler
    }

    /** Keeps the draft being published, and the draft store in step with it. */
    class DraftHandler {
        @Volatile
        var publishingDraft: Draft? = null
            private set

        fun onDraftSaved(draft: Draft) {
            publishingDraft = draft
        }

        /** Stores the draft with the frames taken from its edit and queues them for upload (OriginFramesUploader). */
        fun syncDraft(draft: Draft, context: Context?) {
            OriginFramesUploader().uploadFrames(draft, draft.mediaInfo, draft.mediaFilePath, draft.coverPath, context, 1)
        }
    }
}
