// Stand-in for the com.bytedance gesture library: a listener of every gesture that uses none;
// subclasses take the gestures they need. GestureEngine calls it through asCallback().
package com.bytedance.gesture.lib.multi.listener;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.gesture.lib.multi.GestureEngine;
import com.bytedance.gesture.lib.multi.detector.MoveGestureDetector;
import com.bytedance.gesture.lib.multi.detector.RotateGestureDetector;

public abstract class SimpleGestureListener {
    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onUp(MotionEvent e) {
        return false;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    /** The scale since the pinch began. */
    public boolean onScaleChange(float scale) {
        return false;
    }

    public boolean onMoveBegin(MoveGestureDetector detector) {
        return false;
    }

    public boolean onMove(MoveGestureDetector detector, float dx, float dy) {
        return false;
    }

    public boolean onRotate(RotateGestureDetector detector) {
        return false;
    }

    /** This listener as the engine's callback. */
    public GestureEngine.Callback asCallback() {
        final SimpleGestureListener l = this;
        return new GestureEngine.Callback() {
            public boolean onDown(MotionEvent e) {
                return l.onDown(e);
            }

            public boolean onUp(MotionEvent e) {
                return l.onUp(e);
            }

            public boolean onCancel(MotionEvent e) {
                return l.onUp(e);
            }

            public boolean onSingleTapConfirmed(MotionEvent e) {
                return l.onSingleTapConfirmed(e);
            }

            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            public void onLongPress(MotionEvent e) {
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return l.onScroll(e1, e2, dx, dy);
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                return l.onFling(e1, e2, vx, vy);
            }

            public boolean onScaleBegin(ScaleGestureDetector d) {
                return l.onScaleBegin(d);
            }

            public boolean onScale(ScaleGestureDetector d, float total) {
                boolean used = l.onScale(d);
                return l.onScaleChange(total) || used;
            }

            public void onScaleEnd(ScaleGestureDetector d) {
            }

            public boolean onMoveBegin(MoveGestureDetector d) {
                return l.onMoveBegin(d);
            }

            public boolean onMove(MoveGestureDetector d, float dx, float dy) {
                return l.onMove(d, dx, dy);
            }

            public void onMoveEnd(MoveGestureDetector d) {
            }

            public boolean onRotate(RotateGestureDetector d) {
                return l.onRotate(d);
            }

            public void onRotateEnd(RotateGestureDetector d) {
            }
        };
    }
}
