package com.ss.android.ugc.aweme;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tells whether an activity is in the foreground: 1 while it is started, 2 once it has gone to the
 * background (stopped, or not started yet), 0 when it cannot tell.
 */
public final class ForegroundActivityMonitor {
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;

    private ForegroundActivityMonitor() {
    }

    public static int getActivityState(Activity activity) {
        if (!(activity instanceof LifecycleOwner)) {
            return STATE_UNKNOWN;
        }
        Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
        return state.isAtLeast(Lifecycle.State.STARTED) ? STATE_FOREGROUND : STATE_BACKGROUND;
    }
}
