// Stand-in for the com.ss.android.vesdk video engine's camera recorder, as the callers name it (aj):
// only the listener types they implement. No camera, renderer or encoder runs here, so nothing
// calls them.
package com.ss.android.vesdk;

import android.opengl.EGLContext;

public class aj {
    /** Told of the frames the camera renders, while a() answers that it wants them. */
    public interface f {
        boolean a();

        void a(EGLContext context, int textureId, int format, int width, int height, long timestampUs);
    }

    /** Told of a zoom change: the camera and its zoom ratio. */
    public interface n {
        void a(int cameraIndex, float zoom);
    }
}
