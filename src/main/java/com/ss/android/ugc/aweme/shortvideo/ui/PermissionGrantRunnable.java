/*
 * Runnable that calls onPermissionGranted on the permission activity, unless a patch on redirect
 * handles the run first.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionGrantRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordPermissionActivity activity;

    PermissionGrantRunnable(VideoRecordPermissionActivity videoRecordPermissionActivity) {
        this.activity = videoRecordPermissionActivity;
    }

    @Override
    public final void run() {
        // Each run repeats the call; the task holds no flag of its own.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181761).isSupported) {
            this.activity.onPermissionGranted();
        }
    }
}
