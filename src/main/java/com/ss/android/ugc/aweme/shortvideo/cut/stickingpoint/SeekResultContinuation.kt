/*
 * Bolts continuation that maps an integer task status to StickPointListener callbacks and yields
 * null as its own value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener

class SeekResultContinuation(private val listener: StickPointListener?) : Continuation<Int, Any?> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun then(task: Task<Int>?): Any? {
        return PatchProxy.proxy(arrayOf(task), this, patchRedirect, false, 173462).run {
            if (isSupported) {
                this.result as Void?
            } else {
                // A negative code counts as failure, as does a missing task or a null result. Zero
                // and positive codes go to onSuccess with the value unchanged.
                if (task?.result == null || task.result < 0) {
                    listener?.onFailure()
                } else {
                    listener?.onSuccess(task.result)
                }
                null
            }
        }
    }
}
