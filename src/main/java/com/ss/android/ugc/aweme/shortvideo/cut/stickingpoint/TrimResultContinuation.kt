/*
 * Bolts continuation for an editor task's integer status. A zero code moves the cutter to stage 3
 * at the stored position and reports success, and any other outcome reports failure.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener

class TrimResultContinuation(private val cutter: StickingPointCutter, private val listener: StickPointListener?, private val position: Int) : Continuation<Int, Any?> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun then(task: Task<Int>?): Any? {
        return PatchProxy.proxy(arrayOf(task), this, patchRedirect, false, 173466).run {
            if (isSupported) {
                this.result as Void?
            } else {
                if (task?.result == null) {
                    listener?.onFailure()
                } else {
                    // result is non-null at this point, so this is a plain equality test with 0. A
                    // code of 2 or -1 alike goes to onFailure.
                    if (task.result?.equals(0) ?: false) {
                        // The stage is updated before onSuccess, using the position supplied at
                        // construction.
                        cutter.updateStage(3, position)
                        listener?.onSuccess(task.result)
                    } else {
                        listener?.onFailure()
                    }
                }
            }
            null
        }
    }
}
