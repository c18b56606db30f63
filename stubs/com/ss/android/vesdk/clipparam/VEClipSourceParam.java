// Stand-in for the com.ss.android.vesdk video engine: the source of a clip (its file and size).
package com.ss.android.vesdk.clipparam;

public class VEClipSourceParam {
    public String clipFilePath;
    public int clipWidth;
    public int clipHeight;
}
