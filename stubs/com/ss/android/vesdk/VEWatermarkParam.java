// Stand-in for the com.ss.android.vesdk video engine: a watermark: its offsets from its corner.
package com.ss.android.vesdk;

public class VEWatermarkParam {
    public int xOffset;
    public int yOffset;
}
