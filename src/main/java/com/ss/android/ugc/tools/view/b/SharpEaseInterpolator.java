/*
 * Bézier easing with control points (0.75, 0) and (0.65, 1).
 */
package com.ss.android.ugc.tools.view.b;

public final class SharpEaseInterpolator extends BezierInterpolator {
    public SharpEaseInterpolator() {
        controlPoint1.x = 0.75f;
        controlPoint1.y = 0;

        controlPoint2.x = 0.65f;
        controlPoint2.y = 1;
    }
}
