/*
 * Groups drafts by music: a draft matches only when its music id equals the first stored draft's,
 * so an empty group matches nothing.
 */
package com.ss.android.ugc.aweme.tools.draft.group

import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.tools.draft.util.isSameMusicAsFirst

class MusicDraftCollection : DraftCollection<AVMusic>() {
    override fun matchesDraft(draft: Draft): Boolean {
        return isSameMusicAsFirst(this, draft)
    }
}
