package com.ss.android.ugc.aweme.utils;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs work on the main thread, now (after what is queued) or after a delay.
 */
public final class DelayUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DelayUtils() {
    }

    public static void post(Function0<kotlin.Unit> action) {
        MAIN.post(action::invoke);
    }

    /** With no delay given, the work runs after what is already queued. */
    public static void runDelayed(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runDelayed(long delayMillis, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
