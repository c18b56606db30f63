// Stand-in for the com.ss.android.common thread helpers: runs a task on a background thread.
package com.ss.android.common.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private TaskRunner() {
    }

    public static void post(Runnable task) {
        WORKER.execute(task);
    }
}
