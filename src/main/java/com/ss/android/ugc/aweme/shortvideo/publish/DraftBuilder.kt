package com.ss.android.ugc.aweme.shortvideo.publish

import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import java.util.UUID

/** Makes drafts of an edit. */
object DraftBuilder {

    /**
     * A draft of the edit as it stands, saved now: its id is the edit's creation id (a new one
     * when the edit has none), its media the edit's video. The reason is why it is saved.
     */
    @JvmStatic
    fun build_draft(model: EditSession, reason: String): Draft {
        val draft = Draft()
        draft.draftId = model.creationId ?: UUID.randomUUID().toString()
        draft.time = System.currentTimeMillis()
        draft.sortTime = draft.time
        draft.mediaFilePath = model.videoPath
        draft.mediaInfo = model
        return draft
    }
}
