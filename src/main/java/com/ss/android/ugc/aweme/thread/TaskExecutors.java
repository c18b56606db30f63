package com.ss.android.ugc.aweme.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Makes the executors that the app's code asks for through ThreadPoolBuilder. */
public final class TaskExecutors {
    private TaskExecutors() {
    }

    public static ExecutorService createExecutor(ThreadPoolBuilder.Options options) {
        return Executors.newFixedThreadPool(options.threadCount);
    }
}
