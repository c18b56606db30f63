/*
 * Handler base that the presenter calls through adapter methods. The overrides here forward those
 * calls to handle* hooks. Each hook returns false or does nothing unless a subclass overrides it,
 * so a handler declines whatever it does not override, as SimpleGestureHandler does for every
 * gesture. Raw events are split per pointer into TouchPoint callbacks, and one TouchPoint object
 * is reused for all the pointers of an event.
 */
package com.bytedance.creativex.recorder.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ss.android.ugc.asve.gesture.detector.MoveGestureDetector;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout;
import com.ss.android.vesdk.TouchPoint;

/**
 * Base class for the presenter's handlers. onTouchCancel is final and turns raw motion events into
 * TouchPoint callbacks. The presenter's callbacks also reach the handler-side names (handleScroll,
 * handleSingleTap, handlePointerMove ...) that the recorder's gesture listeners override: each
 * callback below hands its gesture to the one of the same meaning (a pinch begins, goes on, ends ...).
 */
public abstract class GestureHandler extends VideoRecordGestureLayout.VideoRecordGestureAdapter {

    public static final class SimpleGestureHandler extends GestureHandler {
    }

    public boolean shouldInterceptTouch() {
        return false;
    }

    public boolean shouldInterceptMultiTouch() {
        return false;
    }

    public boolean handleMoveBegin(MoveGestureDetector detector) {
        return false;
    }

    public boolean handleMove(float velocityX) {
        return false;
    }

    public boolean handleMoveEnd(float velocityX) {
        return false;
    }

    public boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean handleSingleTap(MotionEvent e) {
        return false;
    }

    public boolean handleDoubleTap(MotionEvent e) {
        return false;
    }

    public boolean handleDown(MotionEvent e) {
        return false;
    }

    public boolean handleUp(MotionEvent e) {
        return false;
    }

    public boolean handleScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    public boolean handleScale(ScaleGestureDetector detector) {
        return false;
    }

    /** A pinch ended, with its last scale factor. */
    public boolean handleScaleEnd(float scale) {
        return false;
    }

    public void handlePointerTap(MotionEvent e, int[] dispatchOffset) {
    }

    public void handlePointerDown(MotionEvent e, int[] dispatchOffset) {
    }

    public void handlePointerUp(MotionEvent e, int[] dispatchOffset) {
    }

    public void handlePointerMove(MotionEvent e, int[] dispatchOffset) {
    }

    public void handlePointerFling(MotionEvent e, int[] dispatchOffset) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Reached from the presenter's dispatchScroll; true stops the presenter from treating the
        // move as a swipe.
        return handleScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Reached from dispatchFlingEvent; true skips the listener's onFling and leaves mZoomRatio
        // unchanged.
        return handleFling(e1, e2, velocityX, velocityY);
    }

    /** The presenter's single tap. */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Reached from dispatchTouch; true keeps the event away from the listener's onTouch.
        return handleSingleTap(e);
    }

    /** The presenter's double tap. */
    @Override
    public boolean onDown(MotionEvent e) {
        return handleDoubleTap(e);
    }

    /** The first pointer went down. */
    @Override
    public void onTouchDown(MotionEvent e, int[] location) {
        // The handleDown result is dropped, because this adapter callback returns nothing.
        handleDown(e);
    }

    /** The presenter's last pointer up. */
    @Override
    public boolean onShowPress(MotionEvent e) {
        return handleUp(e);
    }

    /** The presenter's pinch begin. */
    @Override
    public boolean onScaleEvent(ScaleGestureDetector detector) {
        // True here stops the listener's onScaleBegin from running.
        return handleScaleBegin(detector);
    }

    /** The presenter's pinch step. */
    @Override
    public boolean onScaleEnd(ScaleGestureDetector detector) {
        // True here skips both the listener's onScale and its onScaleEnd.
        return handleScale(detector);
    }

    /** The presenter's pinch end, with its last scale factor. */
    @Override
    public boolean onFlingDistance(float scale) {
        // The listener's onZoom has already received this same value.
        return handleScaleEnd(scale);
    }

    @Override
    public void onPointerDown(MotionEvent e, int[] location) {
        // The layout-supplied location is passed on as dispatchOffset.
        handlePointerDown(e, location);
    }

    @Override
    public void onPointerUp(MotionEvent e, int[] location) {
        handlePointerUp(e, location);
    }

    @Override
    public void onPointerMove(MotionEvent e, int[] location) {
        handlePointerMove(e, location);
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
     * Called once per reported pointer. The same TouchPoint is refilled for the next pointer, so
     * copy any field that must outlive the call.
     */
    public void onTouchPoint(TouchPoint point, MotionEvent motionEvent) {
    }

    /**
     * Copies pointer i's id, pressure and position in the event's own coordinates; size is always
     * set to 30 and not read from the event.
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
        // Masking with 255 drops the pointer-index bits, matching MotionEvent's action mask: a
        // second finger going down reads 5 and lifting it reads 6.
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
            // A move event carries every pointer, so each one is reported as MOVED in index order.
            case 2:
                point.state = TouchPoint.State.MOVED;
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
            // Example: action 0x0105 masks to 5, and (0x0105 & 0xFF00) >> 8 gives pointer index 1.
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
            // Any other action, such as 4 (outside), produces no TouchPoint.
            default:
                return;
        }
    }

    @Override
    public final void onTouchCancel(MotionEvent motionEvent) {
        // The presenter's dispatchRawTouch reaches this for every raw event, not only for cancels.
        convertAndDispatch(motionEvent);
    }
}
