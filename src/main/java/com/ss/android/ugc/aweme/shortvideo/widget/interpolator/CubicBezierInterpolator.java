package com.ss.android.ugc.aweme.shortvideo.widget.interpolator;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 三阶贝塞尔曲线
 */

public final class CubicBezierInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected PointF pointA = new PointF();
    protected PointF pointB = new PointF();
    protected PointF pointC = new PointF();

    protected PointF controlPoint1;
    protected PointF controlPoint2;

    /**
     * @param startX The x component of the first control point of the Bezier curve.
     * @param startY The y component of the first control point of the Bezier curve.
     * @param endX The x component of the second control point of the Bezier curve.
     * @param endY The y component of the second control point of the Bezier curve.
     * @throws IllegalArgumentException Thrown when x values are outside of the range [0, 1] for a
     * Bezier curve.
     *
     */
    public CubicBezierInterpolator(float startX, float startY, float endX, float endY) {
        this(new PointF(startX, startY), new PointF(endX, endY));
    }

    /**
     * @param start The first control point of the Bezier curve. The x value must be in the range
     * [0, 1].
     * @param end The second control point of the Bezier curve. The x value must be in the range [0,
     * 1].
     * @throws IllegalArgumentException Thrown when x values are outside of the range [0, 1] for a
     * Bezier curve.
     */
    public CubicBezierInterpolator(PointF start, PointF end) throws IllegalArgumentException {
        // x(t) stays non-decreasing only if both control x values are in [0, 1]; that lets each
        // input map to a single t. Y values are not checked, so the output may leave [0, 1].
        if (start.x < 0 || start.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        } else if (end.x < 0 || end.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
        // The points are stored as passed, not copied, so later changes to either PointF change
        // the curve.
        this.controlPoint1 = start;
        this.controlPoint2 = end;
    }

    /**
     * Gives the x coordinate of the curve at parameter value, used when solving for t.
     */
    private float bezierX(float value) {
        ChangeQuickRedirect changeQuickRedirect = CubicBezierInterpolator.changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 183685);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return cubicBezier(value, controlPoint1.x, controlPoint2.x);
    }


    /**
     * De Casteljau evaluation of one coordinate, with fixed end values 0 and 1. For example,
     * s0=0.25, s1=0.75, t=0.5 gives 0.125, 0.5, 0.875, then 0.3125, 0.6875, then 0.5.
     */
    private float cubicBezier(float t, float s0, float s1) {
        ChangeQuickRedirect changeQuickRedirect = CubicBezierInterpolator.changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t, s0, s1}, this, changeQuickRedirect, false, 183688);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // The ends are returned exactly, so inputs 0 and 1 map to 0 and 1 with no rounding.
        if (t == 0 || t == 1) {
            return t;
        } else {
            float s2 = 1.0f;
            float ab = lerp(0.0f, s0, t);
            float bc = lerp(s0, s1, t);
            float cd = lerp(s1, s2, t);
            float abbc = lerp(ab, bc, t);
            float bccd = lerp(bc, cd, t);
            return lerp(abbc, bccd, t);
        }
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * Finds t with x(t) = x. It runs up to 8 Newton steps and then up to 8 bisection steps, and
     * returns the last t even if the 1e-6 tolerance was not reached.
     */
    private float solveT(float x) {
        ChangeQuickRedirect changeQuickRedirect = CubicBezierInterpolator.changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{x}, this, changeQuickRedirect, false, 183689);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Inputs outside (0, 1) are clamped, so the solver only runs inside the curve.
        if (x <= 0.0f) {
            return 0.0f;
        } else if (x >= 1.0f) {
            return 1.0f;
        } else {
            float epsilon = 1e-6f;
            int maxIter = 8;
            float t = x;
            float lowerBound = 0.0f;
            float upperBound = 1.0f;
            float currentX = 0;
            int count = 0;
            while (count < maxIter) {
                currentX = bezierX(t);
                // The slope is a forward difference with step 1e-6, since no analytic derivative
                // is used.
                double derivative = (bezierX(t + epsilon) - currentX) / epsilon;
                float cmp = currentX - x;
                if (Math.abs(cmp) < epsilon) {
                    // Root found within tolerance
                    return t;
                }
                // On a near-flat slope a Newton step would jump far, so it stops here and
                // bisection takes over.
                if (Math.abs(derivative) < 1e-6f) {
                    // Avoid division by zero
                    break;
                }
                // Update bounds based on comparison
                if (currentX < x) {
                    // The bounds are narrowed on every Newton step so that bisection starts from
                    // the tightest known bracket.
                    lowerBound = t;
                } else {
                    upperBound = t;
                }
                double v = cmp / derivative;
                t = (float) (t - v);
                count += 1;
            }
            // Bisection continues from the last t and currentX, with its own 8-step budget.
            count = 0;
            currentX = bezierX(t);
            // Bisection method if Newton-Raphson doesn't converge
            while (Math.abs(currentX - x) > 1e-6f && count < maxIter) {
                if (currentX < x) {
                    lowerBound = t;
                    t = (t + upperBound) / 2.0f;
                } else {
                    upperBound = t;
                    t = (t + lowerBound) / 2.0f;
                }
                currentX = bezierX(t);
                count += 1;
            }
            return t;
        }
    }

    @Override
    public final float getInterpolation(float input) {
        ChangeQuickRedirect changeQuickRedirect = CubicBezierInterpolator.changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 183687);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // The input is first mapped to the curve parameter t, and y is then taken at that t.
        float t = solveT(input);
        // The y evaluation has its own patch redirect, separate from the one for the whole call.
        PatchProxyResult yResult = PatchProxy.proxy(new Object[]{t}, this, CubicBezierInterpolator.changeQuickRedirect, false, 183686);
        if (yResult.isSupported) {
            return (Float) yResult.result;
        }
        return cubicBezier(t, controlPoint1.y, controlPoint2.y);
    }
}
