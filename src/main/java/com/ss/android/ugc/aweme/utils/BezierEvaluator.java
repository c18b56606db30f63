package com.ss.android.ugc.aweme.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Cubic Bezier from the evaluate start value to the end value, using the two constructor points as
 * control points.
 */
public final class BezierEvaluator implements TypeEvaluator<PointF> {
    private float cubA;
    private float cubB;
    /**
     * Reused on every call, so callers that keep a value must copy it.
     */
    PointF result = new PointF();
    private float squA;
    private float squB;
    private float stP;
    private float stQ;

    public BezierEvaluator(PointF pointF, PointF pointF2) {
        this.cubA = (pointF.x * 3.0f) - (pointF2.x * 3.0f);
        this.squA = (pointF2.x * 3.0f) - ((pointF.x * 3.0f) * 2.0f);
        this.stP = pointF.x * 3.0f;
        this.cubB = (pointF.y * 3.0f) - (pointF2.y * 3.0f);
        this.squB = (pointF2.y * 3.0f) - (2.0f * (pointF.y * 3.0f));
        this.stQ = pointF.y * 3.0f;
    }

    @Override
    public final PointF evaluate(float f, PointF pointF, PointF pointF2) {
        float f2 = pointF.x * 3.0f;
        float f3 = pointF.y * 3.0f;
        // Horner form of the cubic with the control-point terms precomputed: f=0 gives the start,
        // f=1 the end.
        this.result.x = (((((pointF2.x - pointF.x) + this.cubA) * f) + f2 + this.squA) * f) - f2;
        this.result.x = ((this.result.x + this.stP) * f) + pointF.x;
        this.result.y = (((((pointF2.y - pointF.y) + this.cubB) * f) + f3 + this.squB) * f) - f3;
        this.result.y = f * (this.result.y + this.stQ);
        this.result.y += pointF.y;
        return this.result;
    }
}
