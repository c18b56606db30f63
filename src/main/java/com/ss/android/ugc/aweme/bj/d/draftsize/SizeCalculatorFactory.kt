/*
 * Picks the size strategy for a draft. The caller then calls getTotalSize on the returned object.
 */
package com.ss.android.ugc.aweme.bj.d.draftsize

import com.ss.android.ugc.aweme.storage.draft.DraftSizeChecks
import com.ss.android.ugc.aweme.bj.d.draftsize.strategy.AlbumDraftSize
import com.ss.android.ugc.aweme.bj.d.draftsize.strategy.BaseDraftSize
import com.ss.android.ugc.aweme.bj.d.draftsize.strategy.PhotoMovieDraftSize
import com.ss.android.ugc.aweme.bj.d.draftsize.strategy.VideoDraftSize
import com.ss.android.ugc.aweme.draft.model.Draft

class SizeCalculatorFactory {
    fun create(draft: Draft): BaseDraftSize {
        // Checks run in order, so an album draft is sized as an album even if it also passes the
        // photo-movie check. Anything else is sized as a video.
        return when {
            draft.isAlbum() -> AlbumDraftSize(draft)
            DraftSizeChecks.isPhotoMovieDraft(draft) -> PhotoMovieDraftSize(draft)
            else -> VideoDraftSize(draft)
        }
    }
}
