// Stand-in for the com.ss.android.vesdk video engine: the corner a watermark sits in.
package com.ss.android.vesdk;

public enum VEWatermarkPosition {
    TL, TR, BL, BR
}
