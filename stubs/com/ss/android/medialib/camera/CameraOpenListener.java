// Stand-in for the com.ss.android.medialib media library: the result of opening a camera.
package com.ss.android.medialib.camera;

public interface CameraOpenListener {
    void onOpenSuccess(int cameraType);

    void onOpenFail(int cameraType, int errorCode, String errorDesc);
}
