// Stand-in for the com.bytedance.lighten image loader: told when an image is shown in its view
// (with its size and, for an animated image, its animation) or fails to load. Both do nothing
// unless overridden.
package com.bytedance.lighten.core.listener;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.core.ImageInfo;

public abstract class ImageDisplayListener {
    public void onComplete(Uri uri, View view, ImageInfo info, Animatable animatable) {
    }

    public void onFailed(Uri uri, View view, Throwable throwable) {
    }
}
