// Stand-in for the com.bytedance gesture library: follows the focus (the mean point of the
// pointers down) and tells how far it moved since the last event.
package com.bytedance.gesture.lib.multi.detector;

import android.view.MotionEvent;

public class MoveGestureDetector {
    private float lastX;
    private float lastY;
    private float deltaX;
    private float deltaY;
    private boolean inProgress;

    /** Takes one event; true while a move is in progress. */
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        float x = 0;
        float y = 0;
        int count = 0;
        int skip = action == MotionEvent.ACTION_POINTER_UP ? e.getActionIndex() : -1;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (i != skip) {
                x += e.getX(i);
                y += e.getY(i);
                count++;
            }
        }
        if (count > 0) {
            x /= count;
            y /= count;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastX = x;
                lastY = y;
                deltaX = 0;
                deltaY = 0;
                inProgress = true;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = x - lastX;
                deltaY = y - lastY;
                lastX = x;
                lastY = y;
                break;
            default:
                inProgress = false;
                deltaX = 0;
                deltaY = 0;
                break;
        }
        return inProgress;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return lastX;
    }

    public float getFocusY() {
        return lastY;
    }

    public float getDeltaX() {
        return deltaX;
    }

    public float getDeltaY() {
        return deltaY;
    }
}
