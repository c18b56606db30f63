package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.AlertDialog;

import com.ss.android.ugc.aweme.R;

/**
 * Tells that the record screen cannot open without the camera and microphone and offers a retry;
 * "Cancel" goes to PermissionDenyClickListener and dismissing the dialog to
 * PermissionDenyCancelListener, both of which report the denial and close the activity.
 */
public final class PermissionDeniedHandler {
    private final VideoRecordPermissionActivity activity;
    AlertDialog dialog;

    PermissionDeniedHandler(VideoRecordPermissionActivity activity) {
        this.activity = activity;
    }

    public void handle(final Runnable retry) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.record_permission_denied)
                .setPositiveButton(R.string.record_permission_retry, (d, which) -> retry.run())
                .setNegativeButton(android.R.string.cancel, new PermissionDenyClickListener(activity))
                .setOnCancelListener(new PermissionDenyCancelListener(activity))
                .create();
        dialog.show();
    }
}
