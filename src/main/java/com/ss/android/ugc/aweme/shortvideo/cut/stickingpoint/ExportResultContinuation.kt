/*
 * Bolts continuation that checks an editor task's integer status. On a zero code it updates the
 * cutter's stage and reports success, and in every other case it reports failure.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener

class ExportResultContinuation(private val cutter: StickingPointCutter, private val listener: StickPointListener?, private val totalCount: Int, private val clips: List<VideoSegment2>) : Continuation<Int, Any?> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun then(task: Task<Int>?): Any? {
        return PatchProxy.proxy(arrayOf(task), this, patchRedirect, false, 173458).run {
            if (isSupported) {
                this.result as Void?
            } else {
                if (task?.result == null) {
                    listener?.onFailure()
                } else {
                    // Only exactly 0 counts as success, so a positive code such as 1 goes to
                    // onFailure just like a negative one.
                    if (task.result == 0) {
                        val segmentSize = clips.size
                        // updateStage runs before onSuccess. Its second argument is totalCount
                        // minus the clip count, for example 6 - 2 = 4.
                        cutter.updateStage(1, totalCount - segmentSize)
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
