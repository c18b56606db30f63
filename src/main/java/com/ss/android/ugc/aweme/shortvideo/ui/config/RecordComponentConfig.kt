package com.ss.android.ugc.aweme.shortvideo.ui.config

import android.app.Activity
import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.publish.DraftBuilder
import com.ss.android.ugc.aweme.shortvideo.ui.action.RecordAction

/**
 * The record screen's component configuration, which its components read from the container (the
 * story screen's ShortVideoUiProvider makes a default one for each request); it carries out the
 * record page's exit actions.
 */
class RecordComponentConfig : ComponentApi {

    fun dispatch(action: RecordAction) {
        val activity = action.activity
        when (action) {
            is RecordAction.SaveDraft -> {
                val context = action.shortVideoContext
                val session = EditSession()
                session.creationId = context.creationId
                session.draftId = context.draftId
                session.mShootWay = context.shootWay
                session.mIsFromDraft = context.isFromDraft
                session.videoLength = action.media?.recordedDuration ?: context.shootingTotalTime
                AppServices.getInstance().getDraftService().saveDraft(DraftBuilder.build_draft(session, "record_exit"), false)
                activity.finish()
            }
            is RecordAction.ReturnResult -> {
                activity.setResult(Activity.RESULT_OK, action.payload)
                activity.finish()
            }
            // As the cut page answers a share it leaves.
            is RecordAction.BackToShare -> AppServices.getInstance().getShareService()
                    .sendShareResult(activity, action.shareContext, "Sharing canceled", 20013)
            is RecordAction.Close -> activity.finish()
        }
    }
}
