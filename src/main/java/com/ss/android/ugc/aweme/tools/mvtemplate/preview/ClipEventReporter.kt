package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter

/**
 * The clip page's event reports: the template's id, the material's position and the creation they
 * belong to go to the event log.
 */
object ClipEventReporter {
    @JvmStatic
    fun report(event: String, mvId: String?, position: Int, parameter: AVETParameter?) {
        EventLogger.logEvent(event, params(mvId, position, parameter))
    }

    /** As [report], with whether the material was changed on the page. */
    @JvmStatic
    fun report(event: String, mvId: String?, position: Int, changed: Boolean, parameter: AVETParameter?) {
        EventLogger.logEvent(event, params(mvId, position, parameter) + ("is_changed" to if (changed) "1" else "0"))
    }

    private fun params(mvId: String?, position: Int, parameter: AVETParameter?): Map<String, String> = mapOf(
        "mv_id" to (mvId ?: ""),
        "material_index" to position.toString(),
        "creation_id" to (parameter?.creationId ?: ""),
        "shoot_way" to (parameter?.shootWay ?: ""),
        "enter_from" to "mv_clip_page"
    )
}
