package com.ss.android.ugc.aweme.shortvideo.record;

import com.ss.android.medialib.camera.CameraOpenListener;

/**
 * The open callback that the story module hands the camera manager: it passes the result on to the
 * caller's listener, where the caller gave one.
 */
final class CameraOpenCallbackWrapper implements CameraOpenListener {
    private final CameraOpenListener listener;

    CameraOpenCallbackWrapper(CameraOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOpenSuccess(int cameraType) {
        if (listener != null) {
            listener.onOpenSuccess(cameraType);
        }
    }

    @Override
    public void onOpenFail(int cameraType, int errorCode, String errorDesc) {
        if (listener != null) {
            listener.onOpenFail(cameraType, errorCode, errorDesc);
        }
    }
}
