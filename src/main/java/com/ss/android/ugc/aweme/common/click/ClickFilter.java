package com.ss.android.ugc.aweme.common.click;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells a repeated tap from a new one: a click on a view that comes within
 * {@link #INTERVAL} ms of the last one taken on it.
 */
public final class ClickFilter {
    public static final long INTERVAL = 500L;

    private static final Map<View, Long> LAST_CLICKS = new WeakHashMap<>();

    private ClickFilter() {
    }

    /** True for a click too close to the last one on this view; otherwise records it and is false. */
    public static synchronized boolean isDoubleClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(view);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        LAST_CLICKS.put(view, now);
        return false;
    }

    public static boolean isFastClick(View view) {
        return isDoubleClick(view);
    }
}
