/*
 * Closes the camera-switch timing once the recorder reports its first frame, then removes itself
 * from the recorder so later frames do not end the trace again.
 */
package com.ss.android.ugc.aweme.shortvideo.record;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.medialib.camera.CameraController;

public final class CameraModuleFirstFrameCallback implements CameraController.OnFirstFrameListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CameraModule cameraModule;

    @Override
    public final void onFirstFrame() {
        // If PatchProxy reports this call as supported, its result stands and the body is skipped;
        // the same check is then repeated for the module's own step.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178575).isSupported) {
            return;
        }
        CameraModule cameraModule = this.cameraModule;
        if (PatchProxy.proxy(new Object[0], cameraModule, CameraModule.changeQuickRedirect, false, 178586).isSupported) {
            return;
        }
        cameraModule.perfTracer.end("av_video_record_change_camera", "changeCamera#onFirstFrame");
        // Clearing the listener right after ending the trace means each registration ends the span
        // at most once.
        cameraModule.recorder.setOnFirstFrameRefreshListener(null);
    }

    CameraModuleFirstFrameCallback(CameraModule cameraModule) {
        this.cameraModule = cameraModule;
    }
}
