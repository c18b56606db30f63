/*
 * Receives the outcome of a runtime permission request for the activity. The raw arrays go first
 * to PermissionResultHandler.onPermissionResult, then the activity is told the overall result. If
 * any entry in grantResults is -1, the activity's permissionDeniedHandler gets a
 * RetryRecordRunnable that can re-run checkPermissions. If no entry is -1, onPermissionGranted is
 * called. A null or empty array on either side counts as denial, and an open-platform failure
 * event is posted first when fromOpenPlatform is set.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.openplatform.event.OpenPlatformEvent;
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl;
import com.ss.android.ugc.aweme.port.in.PermissionService;
import com.ss.android.ugc.aweme.services.IExternalService;

import dmt.av.video.superentrance.PermissionResultHandler;

public final class PermissionResultListener implements PermissionService.PermissionResultCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoRecordPermissionActivity activity;

    PermissionResultListener(VideoRecordPermissionActivity videoRecordPermissionActivity) {
        this.activity = videoRecordPermissionActivity;
    }

    @Override
    public final void onRequestPermissionResult(String[] permissions, int[] grantResults) {
        if (!PatchProxy.proxy(new Object[]{permissions, grantResults}, this, patchRedirect, false, 181762).isSupported) {
            VideoRecordPermissionActivity videoRecordPermissionActivity = this.activity;
            if (!PatchProxy.proxy(new Object[]{permissions, grantResults}, videoRecordPermissionActivity, VideoRecordPermissionActivity.patchRedirect, false, 181781).isSupported) {
                // The handler gets the arrays as received, before the null and empty tests below.
                PermissionResultHandler.onPermissionResult(permissions, grantResults);
                if (grantResults != null && grantResults.length != 0 && permissions != null && permissions.length != 0) {
                    int length = grantResults.length;
                    int i = 0;
                    // Stops at the first -1. For example, grantResults {0, -1, 0} hands off at
                    // index 1 and never reaches onPermissionGranted. Only grantResults is scanned;
                    // its length is not compared with permissions.
                    while (i < length) {
                        // -1 means the permission was denied
                        if (grantResults[i] == -1) {
                            videoRecordPermissionActivity.permissionDeniedHandler.handle(new RetryRecordRunnable(videoRecordPermissionActivity));
                            return;
                        }
                        i++;
                    }
                    // Reached only when every entry of grantResults differs from -1.
                    videoRecordPermissionActivity.onPermissionGranted();
                } else if (videoRecordPermissionActivity.fromOpenPlatform) {
                    ((IExternalService) AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)).openPlatformRecordEventService().postOpenPlatformEvent(new OpenPlatformEvent(false, 20005, "No album permissions"));
                    videoRecordPermissionActivity.onPermissionDenied();
                } else {
                    videoRecordPermissionActivity.onPermissionDenied();
                }
            }
        }
    }
}
