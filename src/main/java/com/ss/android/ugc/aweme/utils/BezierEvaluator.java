/*
 * Evaluates a cubic Bezier curve for a PointF animator, from the start point through two fixed
 * control points to the end point. The constructor folds the control points into per-axis
 * coefficients once, and evaluate combines them with each call's start and end. The same PointF is
 * returned every time, so a caller that keeps a point must copy it before the next evaluate.
 */
package com.ss.android.ugc.aweme.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class BezierEvaluator implements TypeEvaluator<PointF> {
    /**
     * cubA, squA and stP are the control-point parts of the cubic, squared and linear x terms;
     * cubB, squB and stQ do the same for y.
     */
    private float cubA;
    private float cubB;
    PointF result = new PointF();
    private float squA;
    private float squB;
    private float stP;
    private float stQ;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.cubA = (controlPoint1.x * 3.0f) - (controlPoint2.x * 3.0f);
        this.squA = (controlPoint2.x * 3.0f) - ((controlPoint1.x * 3.0f) * 2.0f);
        this.stP = controlPoint1.x * 3.0f;
        this.cubB = (controlPoint1.y * 3.0f) - (controlPoint2.y * 3.0f);
        this.squB = (controlPoint2.y * 3.0f) - (2.0f * (controlPoint1.y * 3.0f));
        this.stQ = controlPoint1.y * 3.0f;
    }

    @Override
    public final PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float startX3 = startValue.x * 3.0f;
        float startY3 = startValue.y * 3.0f;
        // Horner form of the cubic with the control-point terms precomputed: fraction 0 gives the
        // start, fraction 1 the end.
        this.result.x = (((((endValue.x - startValue.x) + this.cubA) * fraction) + startX3 + this.squA) * fraction) - startX3;
        // Take start (0,0), end (1,1) and controls (0.5,0) and (0.5,1) at fraction 0.5: x is -0.5
        // after the step above and 0.5 here, and y is 1 then 0.5.
        this.result.x = ((this.result.x + this.stP) * fraction) + startValue.x;
        this.result.y = (((((endValue.y - startValue.y) + this.cubB) * fraction) + startY3 + this.squB) * fraction) - startY3;
        this.result.y = fraction * (this.result.y + this.stQ);
        this.result.y += startValue.y;
        return this.result;
    }
}
