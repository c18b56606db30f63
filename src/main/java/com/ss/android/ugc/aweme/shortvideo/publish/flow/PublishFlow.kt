/*
 * Base class for publish flows that work on an activity and an EditSession. Subclasses supply
 * realPublish and toMainActivity. gotoPublish adjusts the RecordSourceManager counter and then
 * hands off to toMainActivity, and saveDraftBeforePublish stores the session as a draft. A
 * subclass that wants a draft calls saveDraftBeforePublish before gotoPublish, so the draft is
 * cached, saved and its id set on PublishManager before navigation starts.
 */
package com.ss.android.ugc.aweme.shortvideo.publish.flow

import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AVEnv
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.event.ShortVideoEvent
import com.ss.android.ugc.aweme.shortvideo.event.ShortVideoEventHub
import com.ss.android.ugc.aweme.shortvideo.publish.DraftBuilder
import com.ss.android.ugc.aweme.shortvideo.publish.PhotoSaver
import com.ss.android.ugc.aweme.shortvideo.publish.ResultProcessor
import com.ss.android.ugc.aweme.shortvideo.util2.RecordSourceManager

abstract class PublishFlow(@JvmField val context: FragmentActivity, @JvmField val model: EditSession) {

    abstract fun realPublish()

    abstract fun toMainActivity()

    fun gotoPublish() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178310).isSupported) {
            return
        }
        val recordFromSource = RecordSourceManager.getInstance().getRecordFromSource()
        // A session without reaction params increments the counter, e.g. 2 becomes 3. Otherwise
        // the counter is reset to 0 only when it is below 3, so a value of 3 or more is left
        // unchanged.
        if (model != null && model.reactionParams == null) {
            RecordSourceManager.getInstance().setRecordFromSource(recordFromSource + 1)
        } else if (recordFromSource < 3) {
            RecordSourceManager.getInstance().setRecordFromSource(0)
        }
        toMainActivity()
    }

    fun saveDraftBeforePublish() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178309).isSupported) {
            return
        }
        var draft = DraftBuilder.build_draft(model, "to_publish")
        AVEnv.DRAFT_SERVICE.draftCache().put(draft)
        ShortVideoEventHub.instance.post(ShortVideoEvent.SaveDraft(draft, false, model))

        // The draft id is recorded as the publishing draft before the draft service save, so the
        // id is already set when the save runs.
        PublishManager.getInstance().publishingDraftId = draft.getDraftId()
        AppServices.getInstance().getDraftService().saveDraft(draft, true)

        AVEnv.PUBLISH_SERVICE.publishHelper().draftHandler().onDraftSaved(draft)
        AVEnv.PUBLISH_SERVICE.publishHelper().draftHandler().syncDraft(draft, context)

        context?.let {

            // The end photo sticker is saved last, through a PhotoSaver built on a ResultProcessor
            // for the same activity and session.
            val saver = PhotoSaver(context, ResultProcessor(context, model))
            saver.saveEndPhotoSticker(draft)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
