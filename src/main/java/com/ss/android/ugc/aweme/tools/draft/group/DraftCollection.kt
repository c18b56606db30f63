/*
 * Groups drafts under a shared element, keeping them in a list created on the first add and sorted
 * by sort time; subclasses decide membership through matchesDraft.
 */
package com.ss.android.ugc.aweme.tools.draft.group

import com.ss.android.ugc.aweme.draft.model.Draft

abstract class DraftCollection<Element> {

    @JvmField
    var element: Element? = null

    @JvmField
    var drafts: ArrayList<Draft>? = null

    // Keeps drafts ordered by descending sort time.
    open fun addDraft(draft: Draft?) {
        draft ?: return
        val drafts = this.drafts
        if (drafts == null) {
            this.drafts = ArrayList()
            this.drafts!!.add(draft)
        } else {
            for (i in drafts.indices) {
                // The strict comparison puts ties after equal entries, so adding 5 to [9,5,3]
                // gives [9,5,5,3].
                if (draft.sortTime > drafts[i].sortTime) {
                    this.drafts!!.add(i, draft)
                    return
                }
            }
            this.drafts!!.add(draft)
        }
    }

    abstract fun matchesDraft(draft: Draft): Boolean
}
