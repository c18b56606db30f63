package com.ss.android.ugc.aweme.shortvideo.util2;

import android.util.Log;

/** The tools' own log: a line at an Android log priority under a tag. */
public final class ToolsLogger {
    private ToolsLogger() {
    }

    public static void log(int level, String tag, String msg) {
        Log.println(level, tag, String.valueOf(msg));
    }
}
