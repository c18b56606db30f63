package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.EditContext

/** The multi-edit page's events (their names and parameter keys are guesses). */
object MultiEditTracker {

    /** The recorded segments are joined into one video for the multi-edit page. */
    @JvmStatic
    fun trackConcat(editContext: EditContext) {
        EventLogger.log("multi_edit_concat", mapOf("has_music" to (if (editContext.musicPath.isNullOrEmpty()) "0" else "1")))
    }

    /**
     * A clip's or the whole video's cut length changed from [oldDuration] to [newDuration] (ms);
     * [canEdit] tells whether the page was in edit mode.
     */
    @JvmStatic
    fun updateCutVideoDuration(isSegment: Boolean, canEdit: Boolean, index: Int, oldDuration: Int, newDuration: Int) {
        EventLogger.log(
            "multi_edit_cut_duration",
            mapOf(
                "is_segment" to (if (isSegment) "1" else "0"),
                "is_edit" to (if (canEdit) "1" else "0"),
                "segment_index" to index.toString(),
                "before_duration" to oldDuration.toString(),
                "after_duration" to newDuration.toString()
            )
        )
    }
}
