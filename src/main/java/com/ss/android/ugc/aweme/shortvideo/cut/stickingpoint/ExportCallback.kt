/*
 * Listener adapter that starts the cutter's seek stage at the stored position once a step
 * succeeds, handing on the caller's listener. Failures pass straight through.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener

class ExportCallback(private val cutter: StickingPointCutter, private val listener: StickPointListener?, private val position: Int) : StickPointListener {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onSuccess(what: Int) {
        PatchProxy.proxy(arrayOf(what), this, patchRedirect, false, 173460).run {
            if (isSupported) {
                return@run
            }
            // The success code what is not forwarded. seekStage receives the mode read from
            // cutter.seekMode at this moment, the stored position and the outer listener.
            cutter.seekStage(cutter.seekMode, position, listener)
        }
    }

    override fun onFailure() {
        PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 173459).run {
            if (isSupported) {
                return@run
            }
            listener?.onFailure()
        }
    }
}
