/*
 * Runnable that calls checkPermissions again on the activity it was built with, unless its own
 * PatchProxy check reports isSupported.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionRetryRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoRecordPermissionActivity activity;

    PermissionRetryRunnable(VideoRecordPermissionActivity videoRecordPermissionActivity) {
        this.activity = videoRecordPermissionActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 181763).isSupported) {
            this.activity.checkPermissions();
        }
    }
}
