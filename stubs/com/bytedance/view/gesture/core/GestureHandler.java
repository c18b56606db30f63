// Stand-in for the com.bytedance view gesture library: reads a view's touch stream (through the
// gesture library's engine) and tells an OnGestureListener each gesture: taps, scrolls, flings,
// pinch (the scale factor, and the scale since the pinch began as onScaleValue), two-finger turn
// (onRotate, and the angle since it began as onRotationValue), two-finger vertical drag
// (onShoveValue: the distance moved), and the focus moving (onMove).
package com.bytedance.view.gesture.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.gesture.lib.multi.GestureEngine;
import com.bytedance.view.gesture.core.detector.MoveGestureDetector;
import com.bytedance.view.gesture.core.detector.RotateGestureDetector;

public class GestureHandler {
    public interface OnGestureListener {
        boolean onTouchEvent(MotionEvent event);

        boolean onDown(MotionEvent event);

        boolean onUp(MotionEvent event);

        boolean onSingleTapConfirmed(MotionEvent event);

        boolean onDoubleTap(MotionEvent event);

        void onLongPress(MotionEvent event);

        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        boolean onScaleBegin(ScaleGestureDetector detector);

        boolean onScale(ScaleGestureDetector detector);

        boolean onScaleValue(float value);

        boolean onScaleEnd();

        boolean onMoveBegin(MoveGestureDetector detector);

        boolean onMove(MoveGestureDetector detector, float dx, float dy);

        void onMoveEnd(MoveGestureDetector detector);

        boolean onRotate(RotateGestureDetector detector);

        boolean onRotationValue(float value);

        boolean onRotationEnd();

        boolean onShoveValue(float value);
    }

    private final GestureEngine engine;
    private final OnGestureListener listener;
    private float rotation;
    private float shove;

    public GestureHandler(Context context, final OnGestureListener listener) {
        this.listener = listener;
        this.engine = new GestureEngine(context, new GestureEngine.Callback() {
            public boolean onDown(MotionEvent e) {
                rotation = 0;
                shove = 0;
                return listener.onDown(e);
            }

            public boolean onUp(MotionEvent e) {
                return listener.onUp(e);
            }

            public boolean onCancel(MotionEvent e) {
                return listener.onUp(e);
            }

            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener.onSingleTapConfirmed(e);
            }

            public boolean onDoubleTap(MotionEvent e) {
                return listener.onDoubleTap(e);
            }

            public void onLongPress(MotionEvent e) {
                listener.onLongPress(e);
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (e2.getPointerCount() == 2) {
                    shove -= dy;
                    listener.onShoveValue(shove);
                }
                return listener.onScroll(e1, e2, dx, dy);
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                return listener.onFling(e1, e2, vx, vy);
            }

            public boolean onScaleBegin(ScaleGestureDetector d) {
                return listener.onScaleBegin(d);
            }

            public boolean onScale(ScaleGestureDetector d, float total) {
                boolean used = listener.onScale(d);
                return listener.onScaleValue(total) || used;
            }

            public void onScaleEnd(ScaleGestureDetector d) {
                listener.onScaleEnd();
            }

            public boolean onMoveBegin(com.bytedance.gesture.lib.multi.detector.MoveGestureDetector d) {
                return listener.onMoveBegin((MoveGestureDetector) d);
            }

            public boolean onMove(com.bytedance.gesture.lib.multi.detector.MoveGestureDetector d, float dx, float dy) {
                return listener.onMove((MoveGestureDetector) d, dx, dy);
            }

            public void onMoveEnd(com.bytedance.gesture.lib.multi.detector.MoveGestureDetector d) {
                listener.onMoveEnd((MoveGestureDetector) d);
            }

            public boolean onRotate(com.bytedance.gesture.lib.multi.detector.RotateGestureDetector d) {
                rotation += d.getRotationDegreesDelta();
                boolean used = listener.onRotate((RotateGestureDetector) d);
                return listener.onRotationValue(rotation) || used;
            }

            public void onRotateEnd(com.bytedance.gesture.lib.multi.detector.RotateGestureDetector d) {
                listener.onRotationEnd();
            }
        }, new MoveGestureDetector(), new RotateGestureDetector());
    }

    /** Reads one touch event of the view; true when the listener used it. */
    public boolean onTouchEvent(MotionEvent event) {
        boolean used = listener.onTouchEvent(event);
        return engine.onTouchEvent(event) || used;
    }
}
