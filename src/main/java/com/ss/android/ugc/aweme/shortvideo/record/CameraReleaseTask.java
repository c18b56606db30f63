/*
 * Runnable that shuts down the story module's camera: it sets the module's camera state to zero
 * and then releases the camera manager, logging afterwards.
 */
package com.ss.android.ugc.aweme.shortvideo.record;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.utils.LogUtils;

public final class CameraReleaseTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CameraModuleForStory cameraModuleForStory;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178618).isSupported) {
            return;
        }
        CameraModuleForStory cameraModuleForStory = this.cameraModuleForStory;
        if (PatchProxy.proxy(new Object[0], cameraModuleForStory, CameraModuleForStory.changeQuickRedirect, false, 178644).isSupported) {
            return;
        }
        // The state is set before release, so any code reached from release that reads it already
        // sees zero.
        cameraModuleForStory.setCameraState(0);
        cameraModuleForStory.cameraManager.release();
        LogUtils.d("handler camera release");
    }

    CameraReleaseTask(CameraModuleForStory cameraModuleForStory) {
        this.cameraModuleForStory = cameraModuleForStory;
    }
}
