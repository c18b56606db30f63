package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutsameMvTracker

/**
 * Reports how a cut-same MV run ended: the compose result (codes 1004 to 1006 of the cut_ui log)
 * and the preparation state (1007 and 1008), each with its error code, duration and message.
 */
object CutsameMvController {
    @JvmStatic
    fun reportResult(errorCode: Int, success: Boolean, duration: Int, message: String?) =
        report("cutsame_mv_result", errorCode, success, duration, message)

    @JvmStatic
    fun reportState(errorCode: Int, success: Boolean, costTime: Int, message: String?) =
        report("cutsame_mv_state", errorCode, success, costTime, message)

    internal fun report(event: String, errorCode: Int, success: Boolean, duration: Int, message: String?) {
        EventLogger.logEvent(
            event,
            CutsameMvTracker.builder().put("status", if (success) 0 else 1).put("error_code", errorCode)
                .put("duration", duration).put("error_msg", message).params
        )
    }
}
