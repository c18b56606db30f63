// Stand-in for the com.ss.android.vesdk video engine: its log, written to Android's.
package com.ss.android.vesdk;

import android.util.Log;

public final class VeLogger {
    private VeLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
