/*
 * Bundles a camera facing and an open listener into a Runnable, so the camera can be opened on
 * whichever thread or handler runs the task. Running it asks the story module's camera manager to
 * open that facing, then logs the request.
 */
package com.ss.android.ugc.aweme.shortvideo.record;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.medialib.camera.CameraOpenListener;
import com.ss.android.ugc.tools.utils.LogUtils;

public final class CameraOpenTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CameraModuleForStory cameraModuleForStory;

    private final int cameraFacing;

    private final CameraOpenListener listener;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178616).isSupported) {
            return;
        }
        CameraModuleForStory cameraModuleForStory = this.cameraModuleForStory;
        int cameraFacing = this.cameraFacing;
        CameraOpenListener listener = this.listener;
        // The facing and listener are passed to PatchProxy so a supported replacement gets the
        // same arguments; when it reports support, the open call is skipped.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(cameraFacing), listener}, cameraModuleForStory, CameraModuleForStory.changeQuickRedirect, false, 178643).isSupported) {
            return;
        }
        // The caller's listener is not handed over directly: it is wrapped in
        // CameraOpenCallbackWrapper, and open results reach it through that wrapper.
        cameraModuleForStory.cameraManager.open(cameraFacing, new CameraOpenCallbackWrapper(listener));
        LogUtils.d("cameraManager.open");
    }

    CameraOpenTask(CameraModuleForStory cameraModuleForStory, int cameraFacing, CameraOpenListener listener) {
        this.cameraModuleForStory = cameraModuleForStory;
        this.cameraFacing = cameraFacing;
        this.listener = listener;
    }
}
