// Stand-in for the com.ss.android.vesdk video engine: receives decoded frames (RGBA); answers
// false to stop.
package com.ss.android.vesdk;

import java.nio.ByteBuffer;

public interface FrameListener {
    boolean processFrame(ByteBuffer frame, int width, int height, int ptsMs);
}
