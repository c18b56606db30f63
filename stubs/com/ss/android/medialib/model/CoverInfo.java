// Stand-in for the com.ss.android.medialib media library: a frame as ARGB pixels.
package com.ss.android.medialib.model;

public class CoverInfo {
    private final int width;
    private final int height;
    private final int[] data;

    public CoverInfo(int width, int height, int[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int[] getData() {
        return data;
    }
}
