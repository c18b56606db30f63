/*
 * Creates a scheduled executor through the app's thread-pool builder, setting only the core size
 * and no thread factory.
 */
package io.reactivex.internal.schedulers;

import com.ss.android.ugc.aweme.threadpool.TaskExecutors;
import com.ss.android.ugc.aweme.threadpool.ThreadPoolBuilder;
import com.ss.android.ugc.aweme.threadpool.ThreadPoolType;

import java.util.concurrent.ScheduledExecutorService;

public class SingleScheduler$_lancet {
    private SingleScheduler$_lancet() {
    }

    static ScheduledExecutorService com_ss_android_ugc_aweme_lancet_ThreadPoolLancet_newScheduledThreadPool(int corePoolSize) {
        // This cast throws ClassCastException if the executor built is not a
        // ScheduledExecutorService.
        return (ScheduledExecutorService) TaskExecutors.createExecutor(ThreadPoolBuilder.newBuilder(ThreadPoolType.SCHEDULED).setCorePoolSize(corePoolSize).build());
    }
}
