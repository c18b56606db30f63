/*
 * Wraps the camera logic component as a Runnable whose run just calls that component's camera
 * task.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CameraLogicTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CameraLogicComponent component;

    CameraLogicTask(CameraLogicComponent cameraLogicComponent) {
        this.component = cameraLogicComponent;
    }

    @Override
    public final void run() {
        // A hot patch registered for this method replaces the body, and the forward to the
        // component is then skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181860).isSupported) {
            return;
        }
        this.component.runCameraTask();
    }
}
