/*
 * Builds the event's parameters from the selection's MV id, the success flag and, when an error is
 * given, its code and message, then logs them once through the app's analytics logger.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap

import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.tools.mvtemplate.EffectSelection
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError

/** Reports how the download of an MV template's resource ended (event mv_resource_download, our name). */
object MvResourceReporter {
    @JvmStatic
    fun report(selection: EffectSelection, error: EffectTaskError?, success: Boolean) {
        val params = HashMap<String, String>()
        // A selection without an effect has no MV id, so an empty id is sent.
        params["mv_id"] = selection.mvId ?: ""
        params["status"] = if (success) "1" else "0"
        // Error fields depend only on the error being present, not on success.
        if (error != null) {
            params["error_code"] = error.errorCode.toString()
            params["error_msg"] = error.errorMessage ?: ""
        }
        AppServices.get().analyticsLogger.logEventMap("mv_resource_download", params)
    }
}
