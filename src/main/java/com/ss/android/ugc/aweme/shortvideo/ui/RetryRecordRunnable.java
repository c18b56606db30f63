/*
 * Runnable that calls checkPermissions again on its activity. PermissionResultListener hands one
 * to permissionDeniedHandler when a result is -1, so the request can be repeated. A PatchProxy
 * check can skip the call.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetryRecordRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoRecordPermissionActivity activity;

    RetryRecordRunnable(VideoRecordPermissionActivity videoRecordPermissionActivity) {
        this.activity = videoRecordPermissionActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 181769).isSupported) {
            this.activity.checkPermissions();
        }
    }
}
