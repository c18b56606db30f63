// Stand-in for the com.ss.android.medialib media library: progress of the engine's start-up.
// Implementors give each callback under one of its two names; the other hands on to it.
package com.ss.android.medialib.listener;

public interface NativeInitListener {
    default void onStatusChanged(int status) {
        onInitStep(status);
    }

    default void onInitStep(int step) {
        onStatusChanged(step);
    }

    default void onProgressChanged(int current, int total) {
        onInitProgress(current, total);
    }

    default void onInitProgress(int progress, int total) {
        onProgressChanged(progress, total);
    }
}
