// Stand-in for the com.bytedance editor gesture library: a listener asked first whether to take
// a touch stream for itself (onInterceptTouch) and then given its events (onTouch); it takes
// none by default.
package com.bytedance.editor.gesture.detector.listener;

import android.view.MotionEvent;

public abstract class BaseGestureListener {
    public boolean onInterceptTouch(MotionEvent event) {
        return false;
    }

    public boolean onTouch(MotionEvent event) {
        return false;
    }
}
