// Stand-in for the com.ss.android.medialib media library: a camera and its preview.
package com.ss.android.medialib.camera;

public interface IESCameraInterface {
    interface PreviewListener {
        void onPreview();
    }
}
