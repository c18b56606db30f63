// Stand-in for the com.ss.android.medialib media library's camera manager (no camera device
// here): it answers each open as done with the plain camera API (type 1), then shows its first
// frame to the listener set for it; its preview is 1280 x 720.
package com.ss.android.medialib.camera;

public class IESCameraManager {
    public static final int CAMERA_TYPE_PLAIN = 1;

    private CameraController.OnFirstFrameListener firstFrameListener;

    public void open(int facing, CameraOpenListener listener) {
        listener.onOpenSuccess(CAMERA_TYPE_PLAIN);
        if (firstFrameListener != null) {
            firstFrameListener.onFirstFrame();
        }
    }

    /** The preview size of the stand-in camera: a 1280 x 720 (16:9) frame. */
    public int getPreviewWidth() {
        return 1280;
    }

    public int getPreviewHeight() {
        return 720;
    }

    public void release() {
    }

    public void setOnFirstFrameListener(CameraController.OnFirstFrameListener listener) {
        firstFrameListener = listener;
    }
}
