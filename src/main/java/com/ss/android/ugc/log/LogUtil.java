package com.ss.android.ugc.log;

import android.util.Log;

/**
 * The app's log: writes each line to the device log under its tag.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
