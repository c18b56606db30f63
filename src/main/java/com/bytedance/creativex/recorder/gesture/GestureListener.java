/*
 * Callbacks the presenter falls back to when no handler claims a gesture. A ratio is the
 * presenter's running horizontal swipe fraction in [-1, 1], and boolean results become the
 * presenter's own result.
 */
package com.bytedance.creativex.recorder.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public interface GestureListener {
    void onFling(float velocityX, float ratio);

    boolean onScale(float scaleFactor);

    boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector);

    boolean onScaleEnd(ScaleGestureDetector scaleGestureDetector);

    void onScroll(float ratio);

    void onTap();

    void onTouch(MotionEvent motionEvent);

    void onZoom(float scale);
}
