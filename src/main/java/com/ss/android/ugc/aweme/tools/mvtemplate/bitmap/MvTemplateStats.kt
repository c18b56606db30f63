package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.media.MediaSelectionParams

/** Reports how long the picked media took to prepare for an MV (event `mv_media_process_duration`, our name). */
object MvTemplateStats {
    @JvmStatic
    fun reportProcessDuration(duration: Long, videoData: MediaSelectionParams, mvId: String?, isPicVideoMode: Boolean) {
        EventLogger.logEvent("mv_media_process_duration", mapOf(
            "duration" to duration.toString(),
            "media_count" to videoData.selectMediaList.size.toString(),
            "mv_id" to (mvId ?: ""),
            "is_pic_video" to (if (isPicVideoMode) "1" else "0")
        ))
    }
}
