/*
 * Dialog click listener for the user declining the permission prompt. Whichever button was pressed
 * (which is passed to the proxy but not otherwise read), it reports the denial and finishes the
 * activity. When the activity's fromOpenPlatform flag is set, it first posts a failed
 * OpenPlatformEvent with code 20005 and the message "No album permissions" through the external
 * service.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.openplatform.event.OpenPlatformEvent;
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl;
import com.ss.android.ugc.aweme.services.IExternalService;

public final class PermissionDenyClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoRecordPermissionActivity activity;

    PermissionDenyClickListener(VideoRecordPermissionActivity videoRecordPermissionActivity) {
        this.activity = videoRecordPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, patchRedirect, false, 181766).isSupported) {
            VideoRecordPermissionActivity videoRecordPermissionActivity = this.activity;
            if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, videoRecordPermissionActivity, VideoRecordPermissionActivity.patchRedirect, false, 181799).isSupported) {
                // The external service is created and the event posted only in the open-platform
                // case; other callers see no event.
                if (videoRecordPermissionActivity.fromOpenPlatform) {
                    ((IExternalService) AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)).openPlatformRecordEventService().postOpenPlatformEvent(new OpenPlatformEvent(false, 20005, "No album permissions"));
                }
                // Same order as the cancel listener, denial reported then finish, so both ways out
                // of the dialog end alike.
                videoRecordPermissionActivity.onPermissionDenied();
                videoRecordPermissionActivity.finish();
            }
        }
    }
}
