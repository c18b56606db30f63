package com.bytedance.als;

/**
 * Counts the tracked writes to value holders (TrackedValueHolder, TrackedLiveData).
 */
public final class Tracker {
    private static int count;

    private Tracker() {
    }

    public static synchronized void track() {
        count++;
    }

    public static synchronized int count() {
        return count;
    }
}
