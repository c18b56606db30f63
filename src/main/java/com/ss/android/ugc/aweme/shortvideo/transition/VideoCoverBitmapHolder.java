/*
 * Keeps one cover bitmap in a static field shared by all instances; as a lifecycle observer, it
 * drops that reference when the owner is destroyed.
 */
package com.ss.android.ugc.aweme.shortvideo.transition;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class VideoCoverBitmapHolder implements LifecycleObserver {
    public static Bitmap coverBitmap;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (coverBitmap != null) {
            coverBitmap = null;
        }
    }
}
