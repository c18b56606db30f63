/*
 * Static crash hooks: a log collector queried by time and tag, and a crash callback. Both stay
 * null until assigned.
 */
package com.bytedance.crash;

import java.util.List;

public final class CrashLogHelper {
    public static LogCollector logCollector;
    public static Runnable onCrashCallback;

    public interface LogCollector {
        List<String> collectLogs(long time, String tag);
    }

    public static boolean hasLogCollector() {
        return logCollector != null;
    }
}
