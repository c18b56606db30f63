// Stand-in for the com.bytedance.lighten image loader: the size of an image once it is shown.
package com.bytedance.lighten.core;

public final class ImageInfo {
    private final int width;
    private final int height;

    public ImageInfo(int width, int height) {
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
