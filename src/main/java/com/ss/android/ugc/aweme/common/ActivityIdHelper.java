package com.ss.android.ugc.aweme.common;

import android.app.Activity;

/**
 * Tells the activities apart in event reports: each live activity gets its own id.
 */
public final class ActivityIdHelper {
    private ActivityIdHelper() {
    }

    public static int getId(Activity activity) {
        return System.identityHashCode(activity);
    }
}
