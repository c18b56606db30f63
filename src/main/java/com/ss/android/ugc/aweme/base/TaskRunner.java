package com.ss.android.ugc.aweme.base;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task off the caller's thread and sends its outcome to a handler as a message of the
 * given what: the task's result, or the exception it threw, as the message's obj.
 */
public final class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void commit(final Handler handler, final Callable<?> task, final int what) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = task.call();
                } catch (Exception e) {
                    result = e;
                }
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, what, result));
                }
            }
        });
    }
}
