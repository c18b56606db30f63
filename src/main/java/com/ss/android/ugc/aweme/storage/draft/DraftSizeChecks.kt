package com.ss.android.ugc.aweme.storage.draft

import com.ss.android.ugc.aweme.draft.model.Draft

/** The checks the draft size strategies make. */
object DraftSizeChecks {
    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** A photo movie draft carries its movie's state. */
    @JvmStatic
    fun isPhotoMovieDraft(draft: Draft): Boolean = draft.photoMovieContext != null
}
