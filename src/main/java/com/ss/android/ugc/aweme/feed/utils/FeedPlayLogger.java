package com.ss.android.ugc.aweme.feed.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The debug log of the feed's playback: each step and result with the item's aid.
 */
public final class FeedPlayLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FeedPlayLogger INSTANCE = new FeedPlayLogger();
    private static final String TAG = "FeedPlayLogger";

    private FeedPlayLogger() {
    }

    public void log(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void logStep(String aid, String step) {
        INSTANCE.log(step + " " + aid);
    }

    public static void logResult(String step, boolean result) {
        INSTANCE.log(step + " -> " + result);
    }
}
