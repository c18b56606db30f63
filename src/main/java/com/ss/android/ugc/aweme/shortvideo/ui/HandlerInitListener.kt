/*
 * Wraps a NativeInitListener so that status changes reach it through a Handler, while progress
 * updates pass straight through. Each callback first asks patchRedirect with its own id and
 * returns early when the redirect supports it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.os.Handler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.medialib.listener.NativeInitListener

class HandlerInitListener(
    var mHandler: Handler,
    var mNativeInitListener: NativeInitListener
) : NativeInitListener {

    override fun onStatusChanged(status: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(status), this, patchRedirect, false, 180814).isSupported) {
            return
        }
        // Posting moves delivery onto the Handler's looper thread, so the wrapped listener sees
        // status changes there rather than on the reporting thread.
        mHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 180811).isSupported) {
                    return
                }
                mNativeInitListener.onStatusChanged(status)
            }
        })
    }

    override fun onProgressChanged(current: Int, total: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(current, total), this, patchRedirect, false, 180812).isSupported) {
            return
        }
        // Unlike status, progress is not posted, so it reaches the wrapped listener on whichever
        // thread called this method.
        mNativeInitListener.onProgressChanged(current, total)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
