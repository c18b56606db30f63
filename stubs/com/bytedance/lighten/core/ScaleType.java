// Stand-in for the com.bytedance.lighten image loader: how an image is fitted into its view.
package com.bytedance.lighten.core;

public enum ScaleType {
    CENTER_CROP
}
