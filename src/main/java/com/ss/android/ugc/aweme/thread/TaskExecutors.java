package com.ss.android.ugc.aweme.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Makes the executors that the app's code asks for through ThreadPoolBuilder. */
public final class TaskExecutors {
    private static volatile ExecutorService executor;

    private TaskExecutors() {
    }

    /** The shared executor for short background work (a pool that grows as needed). */
    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (TaskExecutors.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }

    public static ExecutorService createExecutor(ThreadPoolBuilder.Options options) {
        return Executors.newFixedThreadPool(options.threadCount);
    }
}
