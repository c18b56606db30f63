/*
 * First-frame listener for the story camera module: it ends the camera-switch timing span, then
 * unregisters itself from the camera manager, so it acts on a single frame.
 */
package com.ss.android.ugc.aweme.shortvideo.record;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.medialib.camera.CameraController;
import com.ss.android.ugc.aweme.shortvideo.util2.PerfTracer;

public final class StoryFirstFrameCallback implements CameraController.OnFirstFrameListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CameraModuleForStory cameraModuleForStory;

    @Override
    public final void onFirstFrame() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178617).isSupported) {
            return;
        }
        CameraModuleForStory cameraModuleForStory = this.cameraModuleForStory;
        if (PatchProxy.proxy(new Object[0], cameraModuleForStory, CameraModuleForStory.changeQuickRedirect, false, 178645).isSupported) {
            return;
        }
        // Uses the PerfTracer singleton rather than a tracer held by the module, with the same
        // event and step names as the non-story first-frame callback.
        PerfTracer.getInstance().end("av_video_record_change_camera", "changeCamera#onFirstFrame");
        // After this clear, another switch is timed only if a new listener is registered.
        cameraModuleForStory.cameraManager.setOnFirstFrameListener((CameraController.OnFirstFrameListener) null);
    }

    StoryFirstFrameCallback(CameraModuleForStory cameraModuleForStory) {
        this.cameraModuleForStory = cameraModuleForStory;
    }
}
