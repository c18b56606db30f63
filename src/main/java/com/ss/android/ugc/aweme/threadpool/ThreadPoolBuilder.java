package com.ss.android.ugc.aweme.threadpool;

import java.util.concurrent.ThreadFactory;

/**
 * Describes a pool for {@link TaskExecutors#createExecutor}: its kind, size, thread factory and
 * thread name.
 */
public final class ThreadPoolBuilder {
    final ThreadPoolType type;
    int threadCount = 1;
    ThreadFactory threadFactory;
    String name;

    private ThreadPoolBuilder(ThreadPoolType type) {
        this.type = type;
    }

    public static ThreadPoolBuilder newBuilder(ThreadPoolType type) {
        return new ThreadPoolBuilder(type);
    }

    public ThreadPoolBuilder setThreadCount(int count) {
        this.threadCount = count;
        return this;
    }

    /** For the scheduled kind: the threads kept. */
    public ThreadPoolBuilder setCorePoolSize(int size) {
        return setThreadCount(size);
    }

    public ThreadPoolBuilder setThreadFactory(ThreadFactory factory) {
        this.threadFactory = factory;
        return this;
    }

    public ThreadPoolBuilder name(String name) {
        this.name = name;
        return this;
    }

    public ThreadPoolBuilder build() {
        return this;
    }
}
