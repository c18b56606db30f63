/*
 * Turns a ThreadPoolBuilder into an executor: createExecutor takes the builder's thread factory,
 * or a naming one from namedFactory, clamps the count, then switches on the type to pick a
 * scheduled, single-thread or fixed pool.
 */
package com.ss.android.ugc.aweme.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the app's thread pools from a {@link ThreadPoolBuilder}. A SCHEDULED pool is a
 * ScheduledExecutorService.
 */
public final class TaskExecutors {
    private TaskExecutors() {
    }

    public static ExecutorService createExecutor(ThreadPoolBuilder builder) {
        ThreadFactory factory = builder.threadFactory != null ? builder.threadFactory : namedFactory(builder);
        // A count of 0 or -3 becomes 1; SERIAL ignores the count.
        int count = Math.max(1, builder.threadCount);
        switch (builder.type) {
            case SCHEDULED:
                return Executors.newScheduledThreadPool(count, factory);
            case SERIAL:
                return Executors.newSingleThreadExecutor(factory);
            case FIXED:
            default:
                return Executors.newFixedThreadPool(count, factory);
        }
    }

    private static ThreadFactory namedFactory(ThreadPoolBuilder builder) {
        // Each factory keeps its own counter, so an unnamed FIXED pool's threads are fixed-pool-1,
        // fixed-pool-2, and so on.
        String prefix = builder.name != null ? builder.name : builder.type.name().toLowerCase() + "-pool";
        AtomicInteger index = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, prefix + "-" + index.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
