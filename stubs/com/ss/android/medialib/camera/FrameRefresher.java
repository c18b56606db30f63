// Stand-in for the com.ss.android.medialib media library: tells when the preview frame is
// refreshed.
package com.ss.android.medialib.camera;

public class FrameRefresher {
    public interface Listener {
        void onFrameRefresh();
    }
}
