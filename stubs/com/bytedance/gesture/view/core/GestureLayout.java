// Stand-in for the com.bytedance gesture view library: a frame that reads its touch stream
// (through the gesture library's engine) and tells its OnGestureListener each gesture, under the
// names the callers use: handleHorizontalDrag a scroll, dispatchScroll a fling, dispatchFling /
// dispatchFlingDistance / forwardGesture the focus move's begin, steps and end, dispatchLongPress
// a two-finger turn and dispatchDelta its angle step, onScaleDetected / dispatchScale a pinch's
// begin and steps, dispatchZoom the scale factor of a step and onZoom the scale since the pinch
// began, dispatchTouchDown / Up / Cancel and forwardTouchEvent the raw events.
package com.bytedance.gesture.view.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.bytedance.gesture.lib.multi.GestureEngine;
import com.bytedance.gesture.view.core.detector.MoveGestureDetector;
import com.bytedance.gesture.view.core.detector.RotateGestureDetector;

public class GestureLayout extends FrameLayout {
    public interface OnGestureListener {
        boolean shouldInterceptTouch(MotionEvent event);

        void forwardTouchEvent(MotionEvent event);

        boolean dispatchTouchDown(MotionEvent event);

        boolean dispatchTouchUp(MotionEvent event);

        boolean dispatchTouchCancel(MotionEvent event);

        boolean handleHorizontalDrag(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY);

        boolean dispatchScroll(MotionEvent startEvent, MotionEvent currentEvent, float velocityX, float velocityY);

        boolean dispatchFling(MoveGestureDetector detector);

        boolean dispatchFlingDistance(MoveGestureDetector detector, float distanceX, float distanceY);

        void forwardGesture(MoveGestureDetector detector);

        boolean dispatchLongPress(RotateGestureDetector detector);

        boolean dispatchDelta(float delta);

        boolean onScaleDetected(ScaleGestureDetector detector);

        boolean dispatchScale(ScaleGestureDetector detector);

        boolean dispatchZoom(float zoom);

        boolean onZoom(float zoom);
    }

    private OnGestureListener listener;
    private final GestureEngine engine;

    public GestureLayout(Context context) {
        this(context, null);
    }

    public GestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        engine = new GestureEngine(context, new GestureEngine.Callback() {
            public boolean onDown(MotionEvent e) {
                return listener != null && listener.dispatchTouchDown(e);
            }

            public boolean onUp(MotionEvent e) {
                return listener != null && listener.dispatchTouchUp(e);
            }

            public boolean onCancel(MotionEvent e) {
                return listener != null && listener.dispatchTouchCancel(e);
            }

            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            public void onLongPress(MotionEvent e) {
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return listener != null && listener.handleHorizontalDrag(e1, e2, dx, dy);
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                return listener != null && listener.dispatchScroll(e1, e2, vx, vy);
            }

            public boolean onScaleBegin(ScaleGestureDetector d) {
                return listener != null && listener.onScaleDetected(d);
            }

            public boolean onScale(ScaleGestureDetector d, float total) {
                if (listener == null) {
                    return false;
                }
                boolean used = listener.dispatchScale(d);
                used |= listener.dispatchZoom(d.getScaleFactor());
                return listener.onZoom(total) || used;
            }

            public void onScaleEnd(ScaleGestureDetector d) {
            }

            public boolean onMoveBegin(com.bytedance.gesture.lib.multi.detector.MoveGestureDetector d) {
                return listener != null && listener.dispatchFling((MoveGestureDetector) d);
            }

            public boolean onMove(com.bytedance.gesture.lib.multi.detector.MoveGestureDetector d, float dx, float dy) {
                return listener != null && listener.dispatchFlingDistance((MoveGestureDetector) d, dx, dy);
            }

            public void onMoveEnd(com.bytedance.gesture.lib.multi.detector.MoveGestureDetector d) {
                if (listener != null) {
                    listener.forwardGesture((MoveGestureDetector) d);
                }
            }

            public boolean onRotate(com.bytedance.gesture.lib.multi.detector.RotateGestureDetector d) {
                if (listener == null) {
                    return false;
                }
                boolean used = listener.dispatchLongPress((RotateGestureDetector) d);
                return listener.dispatchDelta(d.getRotationDegreesDelta()) || used;
            }

            public void onRotateEnd(com.bytedance.gesture.lib.multi.detector.RotateGestureDetector d) {
            }
        }, new MoveGestureDetector(), new RotateGestureDetector());
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return listener != null && listener.shouldInterceptTouch(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        listener.forwardTouchEvent(event);
        engine.onTouchEvent(event);
        return true;
    }
}
