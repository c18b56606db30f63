/*
 * Sends log lines of four levels to one printer that can be swapped. Each static level method
 * hands the tag and message to the current printer, and the one-letter forms only forward to the
 * named levels. The printer starts as the Android-log one, and the host may replace it at any
 * time.
 */
package com.ss.android.ugc.log;

import android.util.Log;

/**
 * The cut SDK's log: every level goes to the printer that the host sets, the Android log until
 * one is set.
 */
public final class Logger {

    /** Where the log lines go. */
    public interface LogPrinter {
        void info(String tag, String msg);

        void warn(String tag, String msg);

        void debug(String tag, String msg);

        void error(String tag, String msg);
    }

    private static final LogPrinter ANDROID_LOG = new LogPrinter() {
        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }
    };

    /**
     * Volatile, so a printer set on one thread is used by log calls on every other thread.
     */
    private static volatile LogPrinter printer = ANDROID_LOG;

    private Logger() {
    }

    public static void setLogPrinter(LogPrinter logPrinter) {
        // Passing null restores the Android log, so printer is never null.
        printer = logPrinter != null ? logPrinter : ANDROID_LOG;
    }

    public static void info(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so a printer never receives a
        // null message.
        printer.info(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        printer.warn(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void debug(String tag, String msg) {
        printer.debug(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        printer.error(tag, String.valueOf(msg));
    }
}
