package com.ss.android.ugc.asve.gesture.detector;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows a one-finger drag: it begins when the first pointer goes down, each move puts the
 * pointer's position in {@link #focusPoint}, and it ends when the pointer goes up, the touch is
 * cancelled or a second pointer goes down (that is a two-finger gesture).
 */
public class MoveGestureDetector {
    public static final int NONE = 0;
    public static final int BEGIN = 1;
    public static final int MOVE = 2;
    public static final int END = 3;

    /** Where the finger is now. */
    public final PointF focusPoint = new PointF();

    private boolean inProgress;

    public boolean isInProgress() {
        return inProgress;
    }

    /** Takes one event and says what it did to the drag: NONE, BEGIN, MOVE or END. */
    public int onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                inProgress = true;
                focusPoint.set(event.getX(), event.getY());
                return BEGIN;
            case MotionEvent.ACTION_MOVE:
                if (!inProgress) {
                    return NONE;
                }
                focusPoint.set(event.getX(), event.getY());
                return MOVE;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!inProgress) {
                    return NONE;
                }
                inProgress = false;
                return END;
            default:
                return NONE;
        }
    }
}
