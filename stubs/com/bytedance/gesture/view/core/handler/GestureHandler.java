// Stand-in for the com.bytedance gesture view library: a handler of the gestures a GestureLayout
// reads, asked in turn by its listener; each answers whether it used the gesture (none by
// default). isActive: it has something to handle; isBusy: it is in the middle of a gesture.
package com.bytedance.gesture.view.core.handler;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.gesture.view.core.detector.MoveGestureDetector;
import com.bytedance.gesture.view.core.detector.RotateGestureDetector;

public abstract class GestureHandler {
    public boolean isActive() {
        return false;
    }

    public boolean isBusy() {
        return false;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean handleTouchDown(MotionEvent event) {
        return false;
    }

    public boolean handleTouchUp(MotionEvent event) {
        return false;
    }

    public boolean handleTouchCancel(MotionEvent event) {
        return false;
    }

    public boolean handleTap(MotionEvent event) {
        return false;
    }

    public boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean handleMoveBegin(MoveGestureDetector detector) {
        return false;
    }

    public boolean handleMove(MoveGestureDetector detector, float dx, float dy) {
        return false;
    }

    public boolean handleMoveEnd(MoveGestureDetector detector) {
        return false;
    }

    public boolean handleRotate(RotateGestureDetector detector) {
        return false;
    }

    public boolean handleDelta(float delta) {
        return false;
    }

    public boolean handleScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    public boolean handleScale(ScaleGestureDetector detector) {
        return false;
    }

    public boolean handleZoom(float zoom) {
        return false;
    }

    public boolean handleZoomChange(float zoom) {
        return false;
    }
}
