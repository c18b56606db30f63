// Stand-in for the com.ss.android.vesdk video engine: progress of a long engine task.
package com.ss.android.vesdk;

public final class VECallbacks {
    private VECallbacks() {
    }

    public interface ProgressListener {
        void onProgress(int type, float value);
    }
}
