/*
 * Bézier easing with control points (0.35, 0) and (0.25, 1).
 */
package com.ss.android.ugc.tools.view.b;

public final class EaseInOutInterpolator extends BezierInterpolator {
    public EaseInOutInterpolator() {
        controlPoint1.x = 0.35f;
        controlPoint1.y = 0;

        controlPoint2.x = 0.25f;
        controlPoint2.y = 1;
    }
}
