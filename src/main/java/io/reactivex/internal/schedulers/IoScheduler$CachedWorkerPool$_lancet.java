/*
 * Builds a scheduled executor through the app's thread-pool builder with the given core size and
 * thread factory, instead of a plain JDK pool.
 */
package io.reactivex.internal.schedulers;

import com.ss.android.ugc.aweme.threadpool.TaskExecutors;
import com.ss.android.ugc.aweme.threadpool.ThreadPoolBuilder;
import com.ss.android.ugc.aweme.threadpool.ThreadPoolType;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class IoScheduler$CachedWorkerPool$_lancet {
    private IoScheduler$CachedWorkerPool$_lancet() {
    }

    static ScheduledExecutorService com_ss_android_ugc_aweme_lancet_ThreadPoolLancet_newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        // The cast throws ClassCastException if createExecutor returns something that is not a
        // ScheduledExecutorService.
        return (ScheduledExecutorService) TaskExecutors.createExecutor(ThreadPoolBuilder.newBuilder(ThreadPoolType.SCHEDULED).setCorePoolSize(corePoolSize).setThreadFactory(threadFactory).build());
    }
}
