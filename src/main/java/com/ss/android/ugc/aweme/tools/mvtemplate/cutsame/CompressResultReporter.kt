package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

/**
 * Reports how the cut-same compress page ended (request 10110): its error code, whether it
 * succeeded, the time it took and its message.
 */
object CompressResultReporter {
    @JvmStatic
    fun report(errorCode: Int, success: Boolean, costTime: Int, message: String?) =
        CutsameMvController.report("cutsame_compress_result", errorCode, success, costTime, message)
}
