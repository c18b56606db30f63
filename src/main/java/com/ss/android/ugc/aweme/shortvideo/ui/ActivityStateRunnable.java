/*
 * Runnable that calls onActivityState on the record activity each time it runs, unless a patch on
 * redirect handles the run.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityStateRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    ActivityStateRunnable(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final void run() {
        // Every run repeats the call; nothing here guards against running twice.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181622).isSupported) {
            this.activity.onActivityState();
        }
    }
}
