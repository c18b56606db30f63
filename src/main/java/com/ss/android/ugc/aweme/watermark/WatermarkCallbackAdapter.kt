/*
 * Bridges export callbacks to an optional ExportListener. It turns fractional progress into a
 * whole percentage and reduces success and failure to a single onFinish code. Every call does
 * nothing when the listener is null.
 */
package com.ss.android.ugc.aweme.watermark

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.util.ExportListener
import com.ss.android.ugc.aweme.shortvideo.util.watermark.ExportCallback

class WatermarkCallbackAdapter(private val exportListener: ExportListener?) : ExportCallback {
    override fun onProgress(progress: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Float.valueOf(progress)), this, patchRedirect, false, 202274).isSupported) {
            return
        }
        // Truncates, so 0.456 becomes 45 and 0.999 becomes 99.
        exportListener?.onProgress((progress * 100).toInt())
    }

    override fun onSuccess() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 202273).isSupported) {
            return
        }
        exportListener?.onFinish(0)
    }

    override fun onError(errorCode: Int, errorMsg: String, extra: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorCode, errorMsg, extra), this, patchRedirect, false, 202275).isSupported) {
            return
        }
        // errorMsg and extra are dropped, and an errorCode of 0 looks the same as success.
        exportListener?.onFinish(errorCode)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
