/*
 * Runnable that calls performAction on the record activity each time it runs, unless a Robust
 * patch takes over the call first.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityActionRunnable implements Runnable {
    /**
     * Robust patch slot read by PatchProxy.proxy; when a patch is installed here, the proxy can
     * report the call as handled.
     */
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    ActivityActionRunnable(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final void run() {
        // A supported proxy result means a patch already handled run, so the activity is not
        // called.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181610).isSupported) {
            this.activity.performAction();
        }
    }
}
