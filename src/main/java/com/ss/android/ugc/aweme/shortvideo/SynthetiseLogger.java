package com.ss.android.ugc.aweme.shortvideo;

import android.util.Log;

/** The one log that synthesis runs write their outcome to (SynthetiseCallback). */
public final class SynthetiseLogger {
    private static final SynthetiseLogger INSTANCE = new SynthetiseLogger();

    private SynthetiseLogger() {
    }

    public static SynthetiseLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("SynthetiseLogger", message);
    }
}
