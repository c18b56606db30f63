package com.ss.android.ugc.cut_ui_impl.process.template

import com.ss.android.ugc.cut_ui.CutResultData

/** What the template exporter tells its caller: progress 0..100, an error code, or the result. */
interface ProcessCallback {
    fun onProgress(progress: Int)

    fun onError(code: Int, msg: String?)

    fun onComplete(result: CutResultData?)
}
