package com.ss.android.ugc.aweme.shortvideo.publish

import android.net.Uri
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

    /**
     * The route that publishes the edit from the main page (PublishRouter starts it):
     * the draft's id and how the edit came to be published.
     */
    @JvmStatic
    fun buildPublishRoute(model: EditSession, stickPointType: Int, enterFromOtherPlatform: Boolean,
                          enterFromLive: Boolean, fastPublish: Boolean): String =
            Uri.Builder().scheme("aweme").authority("main").appendPath("publish")
                    .appendQueryParameter("creation_id", model.creationId ?: "")
                    .appendQueryParameter("stick_point_type", stickPointType.toString())
                    .appendQueryParameter("enter_from_other_platform", enterFromOtherPlatform.toString())
                    .appendQueryParameter("enter_from_live", enterFromLive.toString())
                    .appendQueryParameter("fast_publish", fastPublish.toString())
                    .build().toString()
}
