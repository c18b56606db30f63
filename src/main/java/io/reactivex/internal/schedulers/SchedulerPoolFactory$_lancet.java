/*
 * Creates the scheduled executor through the app's thread-pool builder of type SCHEDULED, passing
 * on the core size and thread factory it is given.
 */
package io.reactivex.internal.schedulers;

import com.ss.android.ugc.aweme.threadpool.TaskExecutors;
import com.ss.android.ugc.aweme.threadpool.ThreadPoolBuilder;
import com.ss.android.ugc.aweme.threadpool.ThreadPoolType;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class SchedulerPoolFactory$_lancet {
    private SchedulerPoolFactory$_lancet() {
    }

    static ScheduledExecutorService com_ss_android_ugc_aweme_lancet_ThreadPoolLancet_newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        // If createExecutor returns anything but a ScheduledExecutorService, this cast throws
        // ClassCastException.
        return (ScheduledExecutorService) TaskExecutors.createExecutor(ThreadPoolBuilder.newBuilder(ThreadPoolType.SCHEDULED).setCorePoolSize(corePoolSize).setThreadFactory(threadFactory).build());
    }
}
