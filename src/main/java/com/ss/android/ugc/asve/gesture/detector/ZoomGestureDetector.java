package com.ss.android.ugc.asve.gesture.detector;

import android.view.MotionEvent;

/**
 * Follows a two-finger gesture: it begins when a second pointer goes down and ends when one of the
 * two goes up or the touch ends. Each move gives the step of the fingers' midpoint (x, y), of
 * their spread (as a factor) and of their angle (degrees) since the last event.
 */
public class ZoomGestureDetector {
    public static final int NONE = 0;
    public static final int BEGIN = 1;
    public static final int MOVE = 2;
    public static final int END = 3;

    private boolean inProgress;
    private float focusX, focusY, span, angle, startSpan, startAngle;
    private float stepX, stepY, stepScale = 1f, stepRotation;

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public float getStepX() {
        return stepX;
    }

    public float getStepY() {
        return stepY;
    }

    public float getStepScale() {
        return stepScale;
    }

    public float getStepRotation() {
        return stepRotation;
    }

    /** The state so far: the spread over the starting spread and the angle from the start. */
    public ZoomGestureState getState() {
        return new ZoomGestureState(startSpan > 0f ? span / startSpan : 1f, angle - startAngle);
    }

    /** Takes one event and says what it did to the gesture: NONE, BEGIN, MOVE or END. */
    public int onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN && !inProgress && event.getPointerCount() == 2) {
            measure(event);
            startSpan = span;
            startAngle = angle;
            stepX = 0f;
            stepY = 0f;
            stepScale = 1f;
            stepRotation = 0f;
            inProgress = true;
            return BEGIN;
        }
        if (!inProgress) {
            return NONE;
        }
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() >= 2) {
            float lastX = focusX, lastY = focusY, lastSpan = span, lastAngle = angle;
            measure(event);
            stepX = focusX - lastX;
            stepY = focusY - lastY;
            stepScale = lastSpan > 0f ? span / lastSpan : 1f;
            stepRotation = angle - lastAngle;
            stepRotation -= 360f * Math.round(stepRotation / 360f);
            return MOVE;
        }
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            inProgress = false;
            return END;
        }
        return NONE;
    }

    private void measure(MotionEvent event) {
        float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
        focusX = (x0 + x1) / 2f;
        focusY = (y0 + y1) / 2f;
        span = (float) Math.hypot(x1 - x0, y1 - y0);
        angle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }
}
