package com.ss.android.ugc.aweme.threadpool;

/** The kinds of pool that {@link TaskExecutors} makes. */
public enum ThreadPoolType {
    /** A fixed number of threads. */
    FIXED,
    /** One thread: tasks run one after another, in order. */
    SERIAL,
    /** Threads that run delayed and periodic tasks. */
    SCHEDULED
}
