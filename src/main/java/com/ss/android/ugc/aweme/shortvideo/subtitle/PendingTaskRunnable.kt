/*
 * Reloads the subtitle list once the module's load step runs, unless the given task has already
 * completed and the module holds subtitles.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PendingTaskRunnable(private val module: SubtitleModule, private val task: Task<*>?) :
    Runnable {
    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                180102
            ).isSupported
        ) {
            return
        }
        // Reload unless the task already finished with subtitles
        if (task == null || !task.isCompleted || module.subtitles.isEmpty()) {
            // A null task counts as unfinished, so it always triggers a reload. A completed task
            // with an empty subtitle list also reloads.
            module.runAfterLoad {
               module.refreshSubtitleList()
            }
        }
    }
}
