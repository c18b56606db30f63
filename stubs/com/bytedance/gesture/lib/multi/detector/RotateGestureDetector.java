// Stand-in for the com.bytedance gesture library: follows the angle of the line between the
// first two pointers and tells how many degrees it turned since the last event.
package com.bytedance.gesture.lib.multi.detector;

import android.view.MotionEvent;

public class RotateGestureDetector {
    private float lastAngle;
    private float delta;
    private boolean inProgress;

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    /** Takes one event; true while two pointers are down. */
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (e.getPointerCount() < 2 || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || (action == MotionEvent.ACTION_POINTER_UP && e.getPointerCount() == 2)) {
            inProgress = false;
            delta = 0;
            return false;
        }
        float a = angle(e);
        if (!inProgress || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            inProgress = true;
            delta = 0;
        } else {
            delta = a - lastAngle;
            if (delta > 180) {
                delta -= 360;
            } else if (delta < -180) {
                delta += 360;
            }
        }
        lastAngle = a;
        return true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /** Degrees turned since the last event, clockwise positive. */
    public float getRotationDegreesDelta() {
        return delta;
    }
}
