package com.ss.android.ugc.tools.utils;

import android.util.Log;

/**
 * Where the tools report what went wrong; {@link #ANDROID_LOG} writes to the Android log.
 */
public interface ErrorLogger {
    ErrorLogger ANDROID_LOG = new ErrorLogger() {
        @Override
        public void log(String message) {
            Log.w(LogUtils.TAG, String.valueOf(message));
        }

        @Override
        public void log(Throwable throwable) {
            Log.e(LogUtils.TAG, "error", throwable);
        }
    };

    void log(String message);

    void log(Throwable throwable);

    default void logMessage(String message) {
        log(message);
    }

    default void logException(Throwable throwable) {
        log(throwable);
    }
}
