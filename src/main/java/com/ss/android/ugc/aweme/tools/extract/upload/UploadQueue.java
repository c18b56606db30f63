package com.ss.android.ugc.aweme.tools.extract.upload;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The frame uploads waiting for {@link VideoFramesUploadService}, oldest first: one queue for the
 * app, held in memory.
 */
public final class UploadQueue {
    private static UploadQueue instance;
    private final Queue<UploadTask> tasks = new ArrayDeque<>();

    private UploadQueue() {
    }

    public static synchronized UploadQueue getInstance(Context context) {
        if (instance == null) {
            instance = new UploadQueue();
        }
        return instance;
    }

    public synchronized void enqueue(UploadTask task) {
        tasks.add(task);
    }

    /** Takes the oldest task off the queue; null when none waits. */
    public synchronized UploadTask poll() {
        return tasks.poll();
    }
}
