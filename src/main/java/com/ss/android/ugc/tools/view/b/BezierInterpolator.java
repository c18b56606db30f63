/*
 * Maps animation time onto a cubic Bézier curve from (0,0) to (1,1), whose two control points are
 * set by subclasses. getInterpolation scans t in 4096 steps for the first point whose x reaches
 * the input, then returns that point's y.
 */
package com.ss.android.ugc.tools.view.b;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * 提供一个cubic-bezier： http://cubic-bezier.com/
 */
@SuppressWarnings("SuspiciousNameCombination")
public class BezierInterpolator implements Interpolator {
    /**
     * Step where the last scan stopped. The next scan resumes here, so inputs should rise within a
     * run; it resets to 0 once the output passes 0.999.
     */
    private int cachedIndex;

    /**
     * 控制点坐标
     */
    protected final PointF controlPoint1 = new PointF();
    protected final PointF controlPoint2 = new PointF();

    /**
     * Cubic Bernstein form for one coordinate; with start 0 and end 1 it gives 0 at t=0 and 1 at
     * t=1.
     */
    private static double computeBezier(
            final double percentComplete, final double start, final double p1, final double p2,
            final double end) {
        double result = Math.pow(1 - percentComplete, 3) * start
                + 3.0 * percentComplete * Math.pow(1 - percentComplete, 2) * p1
                + 3.0 * (1 - percentComplete) * Math.pow(percentComplete, 2) * p2
                + Math.pow(percentComplete, 3) * end;
        return result;
    }

    @Override
    public float getInterpolation(final float input) {
        double t = input;
        //先把控制点的x拿出来，取个近似值，再把y倒推出来
        for (int percent = cachedIndex; percent < 1024 * 4; ++percent) {
            t = 1f * percent / (1024 * 4);
            double x = computeBezier(t, 0, controlPoint1.x, controlPoint2.x, 1);
            if (x >= input) {
                cachedIndex = percent;
                break;
            }
        }

        // With EaseInOut's points, t=0.5 gives x=0.35 and y=0.5, so input 0.35 yields about 0.5.
        double value = computeBezier(t, 0, controlPoint1.y, controlPoint2.y, 1);
        if (value > 0.999) {
            value = 1.0;
            cachedIndex = 0;
        }

        return (float) value;
    }
}
