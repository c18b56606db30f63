package com.bytedance.creativex.recorder.gesture;

import android.view.MotionEvent;

import com.ss.android.ugc.asve.gesture.detector.MoveGestureDetector;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout;
import com.ss.android.vesdk.TouchPoint;

/**
 * Base class for the presenter's handlers. onTouchCancel is final and turns raw motion events into
 * TouchPoint callbacks.
 */
public abstract class GestureHandler extends VideoRecordGestureLayout.VideoRecordGestureAdapter {

    public static final class SimpleGestureHandler extends GestureHandler {
    }

    /** A one-finger drag begins at (x, y); true takes it. */
    public boolean onMoveBegin(MoveGestureDetector detector, float x, float y) {
        return false;
    }

    /** The drag moved to the detector's focus point. */
    public boolean onMove(MoveGestureDetector detector) {
        return false;
    }

    public void onMoveEnd(MoveGestureDetector detector) {
    }

    /**
     * Called once per converted pointer. During a move, the same TouchPoint instance is refilled
     * for each pointer.
     */
    public void onTouchPoint(TouchPoint point, MotionEvent motionEvent) {
    }

    /**
     * Copies pointer index i's id, position and pressure; size is always set to 30.
     */
    private static void fillPoint(TouchPoint point, MotionEvent motionEvent, int i) {
        int pointerId = motionEvent.getPointerId(i);
        float x = motionEvent.getX(i);
        float y = motionEvent.getY(i);
        point.pressure = motionEvent.getPressure(i);
        point.pointerId = pointerId;
        point.x = x;
        point.y = y;
        point.size = 30.0f;
    }

    private void convertAndDispatch(MotionEvent motionEvent) {
        // The low byte holds the action code, so a second pointer going down or up arrives as 5 or
        // 6.
        int action = motionEvent.getAction() & 255;
        int pointerCount = motionEvent.getPointerCount();
        TouchPoint point = new TouchPoint();
        int i = 0;
        switch (action) {
            case 0:
                point.state = TouchPoint.State.BEGAN;
                fillPoint(point, motionEvent, 0);
                onTouchPoint(point, motionEvent);
                return;
            case 1:
                point.state = TouchPoint.State.ENDED;
                fillPoint(point, motionEvent, 0);
                onTouchPoint(point, motionEvent);
                return;
            case 2:
                point.state = TouchPoint.State.MOVED;
                // A move event carries every active pointer, so each one is reported.
                while (i < pointerCount) {
                    fillPoint(point, motionEvent, i);
                    onTouchPoint(point, motionEvent);
                    i++;
                }
                return;
            case 3:
                point.state = TouchPoint.State.CANCELED;
                fillPoint(point, motionEvent, 0);
                onTouchPoint(point, motionEvent);
                return;
            case 5:
                point.state = TouchPoint.State.BEGAN;
                // Index of the pointer that went down
                fillPoint(point, motionEvent, (motionEvent.getAction() & 65280) >> 8);
                onTouchPoint(point, motionEvent);
                return;
            case 6:
                point.state = TouchPoint.State.ENDED;
                // Index of the pointer that went up
                fillPoint(point, motionEvent, (motionEvent.getAction() & 65280) >> 8);
                onTouchPoint(point, motionEvent);
                return;
            // Any other action code produces no callback.
            default:
                return;
        }
    }

    @Override
    public final void onTouchCancel(MotionEvent motionEvent) {
        convertAndDispatch(motionEvent);
    }
}
