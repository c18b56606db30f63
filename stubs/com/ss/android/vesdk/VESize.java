// Stand-in for the com.ss.android.vesdk video engine: a width and a height.
package com.ss.android.vesdk;

public class VESize {
    public final int width;
    public final int height;

    public VESize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
