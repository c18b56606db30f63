package com.ss.android.ugc.aweme.shortvideo;

import android.content.Context;

import com.ss.android.ugc.aweme.port.in.AppContextHolder;

/**
 * The context a view measures the screen with: its own, or the application's when it has none.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context resolveContext(Context context) {
        return context != null ? context : AppContextHolder.getAppContext();
    }
}
