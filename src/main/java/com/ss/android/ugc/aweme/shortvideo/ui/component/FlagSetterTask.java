/*
 * Runnable that sets the component's camera-open state value to TRUE, reaching the component
 * through the camera listener it was given.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlagSetterTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CameraLogicComponentCameraListener listener;

    FlagSetterTask(CameraLogicComponentCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181872).isSupported) {
            return;
        }
        CameraLogicComponentCameraListener listener = this.listener;
        // This second guard is the listener's own patch hook, so the value is set only when
        // neither this task's method nor the listener's method is patched.
        if (!PatchProxy.proxy(new Object[0], listener, CameraLogicComponentCameraListener.patchRedirect, false, 181873).isSupported) {
            listener.component.cameraOpenState().setValue(Boolean.TRUE);
        }
    }
}
