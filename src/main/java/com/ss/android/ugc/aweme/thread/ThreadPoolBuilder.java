/*
 * Holds a pool's type and thread count, set through chained setters, and build copies them into an
 * immutable Options; the package's TaskExecutors.createExecutor makes a fixed pool from its thread
 * count.
 */
package com.ss.android.ugc.aweme.thread;

/** Describes a pool for TaskExecutors.createExecutor: its type and thread count. */
public final class ThreadPoolBuilder {
    private final ThreadPoolType type;
    /**
     * Stays 1 unless setThreadCount is called; a count below 1 makes Executors.newFixedThreadPool
     * throw IllegalArgumentException.
     */
    private int threadCount = 1;

    private ThreadPoolBuilder(ThreadPoolType type) {
        this.type = type;
    }

    public static ThreadPoolBuilder newBuilder(ThreadPoolType type) {
        return new ThreadPoolBuilder(type);
    }

    public ThreadPoolBuilder setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    /**
     * Each call makes a new Options, so later setter calls leave Options already built unchanged.
     */
    public Options build() {
        return new Options(type, threadCount);
    }

    /** The pool described. */
    public static final class Options {
        final ThreadPoolType type;
        final int threadCount;

        Options(ThreadPoolType type, int threadCount) {
            this.type = type;
            this.threadCount = threadCount;
        }
    }
}
