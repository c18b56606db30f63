/*
 * Dialog cancel listener that treats cancelling the permission dialog as a refusal. It reports the
 * denial to the activity through onPermissionDenied and then finishes the activity. Both steps are
 * skipped if either the listener's or the activity's PatchProxy check reports isSupported.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionDenyCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoRecordPermissionActivity activity;

    PermissionDenyCancelListener(VideoRecordPermissionActivity videoRecordPermissionActivity) {
        this.activity = videoRecordPermissionActivity;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface}, this, patchRedirect, false, 181768).isSupported) {
            VideoRecordPermissionActivity videoRecordPermissionActivity = this.activity;
            if (!PatchProxy.proxy(new Object[]{dialogInterface}, videoRecordPermissionActivity, VideoRecordPermissionActivity.patchRedirect, false, 181778).isSupported) {
                // The denial is reported before finish is requested, so onPermissionDenied runs
                // while the activity has not yet been told to close.
                videoRecordPermissionActivity.onPermissionDenied();
                videoRecordPermissionActivity.finish();
            }
        }
    }
}
