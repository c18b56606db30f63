/*
 * Writes to the Android log under the single AVTools tag, which ErrorLogger and FileUtils2 also
 * use. The pairs d and debug, log and info, and error and logError each give the same output.
 */
package com.ss.android.ugc.tools.utils;

import android.util.Log;

/**
 * The tools' log: every level writes to the Android log under one tag.
 */
public final class LogUtils {
    public static final String TAG = "AVTools";

    private LogUtils() {
    }

    public static void d(String msg) {
        // A null message is logged as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
