package com.ss.android.ugc.aweme.app;

import android.app.Application;

import com.ss.android.ugc.aweme.port.in.AppContextHolder;

/**
 * The running application, as the feed's views reach it; the one held by {@link AppContextHolder}.
 */
public final class ApplicationHolder {
    private ApplicationHolder() {
    }

    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }
}
