/*
 * Bolts continuation that reports an integer task result to an optional StickPointListener and
 * yields null as its own value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener

class DurationResultContinuation(private val listener: StickPointListener?) : Continuation<Int, Any?> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun then(task: Task<Int>?): Any? {
        return PatchProxy.proxy(arrayOf(task), this, patchRedirect, false, 173468).run {
            if (isSupported) {
                this.result as Void?
            } else {
                // Only a missing task or a null result counts as failure here. Any integer,
                // negative codes included, goes to onSuccess unchanged, unlike
                // SeekResultContinuation, which also fails on negative codes.
                if (task?.result == null) {
                    listener?.onFailure()
                } else {
                    listener?.onSuccess(task.result)
                }
                null
            }
        }
    }
}
