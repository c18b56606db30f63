package com.ss.android.ugc.aweme.framework.log;

import android.util.Log;

/**
 * The app's plain log, written to the Android log.
 */
public final class AppLog2 {
    private static final String TAG = "AppLog";

    private AppLog2() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** The level is an Android log priority (3 is debug). */
    public static void log(int level, String tag, String message) {
        Log.println(level, tag == null ? TAG : tag, String.valueOf(message));
    }
}
