/*
 * Returns at once while logging is off or the key is empty; otherwise builds the key with its
 * monitor prefix.
 */
package com.bytedance.android.monitor.log;

import android.text.TextUtils;

public final class MultiMonitorLogger {
    private static boolean enabled;

    public static void report(String key, String message) {
        if (!enabled || TextUtils.isEmpty(key)) {
            return;
        }
        // Keys that already carry the prefix are left as they are, so the prefix is never doubled.
        if (!key.startsWith("hybrid_multi_monitor_")) {
            // The prefixed key is built but not used any further
            StringBuilder sb = new StringBuilder();
            sb.append("hybrid_multi_monitor_");
            sb.append(key);
            sb.toString();
        }
    }
}
