package com.ss.ugc.effectplatform.fetcher

import com.meituan.robust.ChangeQuickRedirect
import com.ss.ugc.effectplatform.listener.EffectListener
import java.util.concurrent.Executor

/**
 * The reporting side of one effect download: its progress updates (FetchCallback) run as tasks
 * on the given executor (the calling thread by default) and reach the listener there.
 */
open class EffectFetcher @JvmOverloads constructor(
    val listener: EffectListener?,
    private val executor: Executor = Executor { it.run() }
) {
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
