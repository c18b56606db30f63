package com.ss.android.ugc.asve.gesture.detector;

/**
 * What a finished two-finger gesture came to: the scale (the fingers' spread at the end over the
 * spread at the start) and the rotation in degrees from the start.
 */
public final class ZoomGestureState {
    public final float scale;
    public final float rotation;

    public ZoomGestureState(float scale, float rotation) {
        this.scale = scale;
        this.rotation = rotation;
    }
}
