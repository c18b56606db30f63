// Stand-in for the xferrari logger: writes to Android's log.
package com.bytedance.android.xferrari.log;

import android.util.Log;

public final class XLogger {
    private XLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
