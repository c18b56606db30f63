package com.ss.android.ugc.aweme.framework.logging;

import android.util.Log;

/**
 * The framework's log: a priority (android.util.Log's levels), a tag and a message.
 */
public final class FrameworkLog {
    private FrameworkLog() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    /** An informational message. */
    public static void logMessage(String tag, String message) {
        log(Log.INFO, tag, message);
    }
}
