// Stand-in for the com.ss.android.vesdk video engine: gives the frame of a clip at an index.
package com.ss.android.vesdk;

import android.graphics.Bitmap;

public interface FrameProvider {
    Bitmap getFrame(int index, int timeMs, int width, int height);
}
