// Stand-in for the com.ss.android.medialib media library: progress of the engine's start-up.
package com.ss.android.medialib.listener;

public interface NativeInitListener {
    void onStatusChanged(int status);

    void onProgressChanged(int current, int total);
}
