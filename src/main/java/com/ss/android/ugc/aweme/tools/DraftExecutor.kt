/*
 * Holds one shared executor, built from a serial pool type and named draft-executor. It is created
 * on first access to the object, and all callers use that same instance.
 */
package com.ss.android.ugc.aweme.tools

import com.ss.android.ugc.aweme.threadpool.TaskExecutors
import com.ss.android.ugc.aweme.threadpool.ThreadPoolBuilder
import com.ss.android.ugc.aweme.threadpool.ThreadPoolType
import java.util.concurrent.ExecutorService

object DraftExecutor {
    @JvmStatic
    val executor: ExecutorService = TaskExecutors.createExecutor(
        ThreadPoolBuilder.newBuilder(ThreadPoolType.SERIAL)
            .name("draft-executor").build()
    )
}
