package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter

/**
 * The MV preview page's event reports: each goes to the event log with the template's id and the
 * creation it belongs to.
 */
object MvPreviewEventReporter {
    @JvmStatic
    fun reportEvent(event: String, mvId: String?, parameter: AVETParameter?) {
        EventLogger.logEvent(event, params(mvId, parameter))
    }

    /** As [reportEvent], with the material's position in the template. */
    @JvmStatic
    fun reportClipEvent(event: String, mvId: String?, position: Int, parameter: AVETParameter?) {
        EventLogger.logEvent(event, params(mvId, parameter) + ("material_index" to position.toString()))
    }

    private fun params(mvId: String?, parameter: AVETParameter?): Map<String, String> = mapOf(
        "mv_id" to (mvId ?: ""),
        "creation_id" to (parameter?.creationId ?: ""),
        "shoot_way" to (parameter?.shootWay ?: ""),
        "enter_from" to "mv_preview_page"
    )
}
