package com.ss.android.ugc.aweme.thread;

/** The kind of pool TaskExecutors makes: a fixed count of worker threads. */
public enum ThreadPoolType {
    FIXED
}
