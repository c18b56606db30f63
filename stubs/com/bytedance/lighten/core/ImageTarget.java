// Stand-in for the com.bytedance.lighten image loader: a view an image is loaded into, with
// whether an animated image plays at once, how it is fitted (null: the view's own way) and who is
// told when it is shown or fails (may be null).
package com.bytedance.lighten.core;

import android.net.Uri;

import com.bytedance.lighten.core.listener.ImageDisplayListener;

public interface ImageTarget {
    void display(Uri uri, boolean autoPlayAnimations, ScaleType scaleType, ImageDisplayListener listener);
}
