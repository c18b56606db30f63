package com.ss.android.ugc.aweme.sticker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback: the view grows to scale while pressed and shrinks back on release, each over
 * duration ms. The touch is not consumed, so clicks still reach the view.
 */
public class TouchScaleListener implements View.OnTouchListener {
    private final float scale;
    private final long duration;
    private final View target;

    public TouchScaleListener(float scale, long duration, View target) {
        this.scale = scale;
        this.duration = duration;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            target.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            target.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
        }
        return false;
    }
}
