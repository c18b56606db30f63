// Stand-in for the com.ss.android.medialib media library's camera controller (no camera device
// here): the listener of the first previewed frame.
package com.ss.android.medialib.camera;

public class CameraController {
    public interface OnFirstFrameListener {
        void onFirstFrame();
    }
}
