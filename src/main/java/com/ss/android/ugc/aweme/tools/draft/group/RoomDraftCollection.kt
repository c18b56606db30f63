/*
 * Groups drafts by live room: matchesDraft compares room ids with the group's first draft, and
 * addDraft repeats the base insertion that keeps the list in descending sort time.
 */
package com.ss.android.ugc.aweme.tools.draft.group

import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel
import com.ss.android.ugc.aweme.tools.draft.util.isSameRoomAsFirst

class RoomDraftCollection : DraftCollection<LivePublishModel>() {

    override fun addDraft(draft: Draft?) {
        draft ?: return
        val drafts = this.drafts
        if (drafts == null) {
            this.drafts = ArrayList()
            this.drafts!!.add(draft)
        } else {
            for (i in drafts.indices) {
                // Keeping index 0 the newest draft matters because matchesDraft takes that draft's
                // room id as the reference.
                if (draft.sortTime > drafts[i].sortTime) {
                    this.drafts!!.add(i, draft)
                    return
                }
            }
            this.drafts!!.add(draft)
        }
    }

    override fun matchesDraft(draft: Draft): Boolean {
        return isSameRoomAsFirst(this, draft)
    }
}
