/*
 * Draws a loading spinner: a slowly turning dashed circle and a solid arc whose length swells and
 * shrinks, with a dot at each end of the arc. Every onDraw advances the state by one step
 * (rotation and startAngle by one degree) and schedules the next frame after 15 ms, so the view
 * animates itself for as long as it keeps being drawn. onMeasure sizes arcBounds and records the
 * view size that Dot uses to place the end dots on the same circle. Each method first hands its
 * call to PatchProxy with changeQuickRedirect, and when the result reports isSupported the normal
 * body is skipped.
 */
package com.bytedance.android.livesdk.chatroom.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RotatingArcView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint arcPaint;
    private int rotation;
    private int startAngle;
    private int endAngle;
    private int gapAngle;
    private RectF arcBounds;
    private Dot startDot;
    private Dot endDot;
    private Paint dotPaint = new Paint();
    private PathEffect dashEffect;
    /**
     * Defaults to 0, fully transparent, until setColor is called; the next frame uses the new
     * colour without an explicit invalidate.
     */
    private int color;
    private float strokeWidth;
    private float thinStrokeWidth;
    private float dotRadius;
    public Context context;
    public int viewWidth;
    public int viewHeight;
    private int arcOffset = 12;

    public RotatingArcView(Context context) {
        super(context);
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{context}, this, redirect, false, 22672).isSupported) {
            this.context = context;
            this.rotation = 0;
            this.startAngle = 0;
            this.arcBounds = new RectF();
            this.startDot = new Dot(0);
            this.endDot = new Dot(0);
            // Dashes of 5 px on and 5 px off for the background circle.
            this.dashEffect = new DashPathEffect(new float[]{5.0F, 5.0F}, 0.0F);
            this.strokeWidth = UIUtils.dip2Px(this.context, 1.9F);
            this.thinStrokeWidth = UIUtils.dip2Px(this.context, 2.0F);
            this.dotRadius = UIUtils.dip2Px(this.context, 2.0F) / 2.0F;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{canvas}, this, redirect, false, 22673).isSupported) {
            super.onDraw(canvas);
            if (this.arcPaint == null) {
                this.arcPaint = new Paint();
                this.arcPaint.setAntiAlias(true);
                this.arcPaint.setStyle(Paint.Style.STROKE);
            }

            this.arcPaint.setColor(this.color);
            this.arcPaint.setPathEffect(this.dashEffect);
            this.arcPaint.setStrokeWidth(this.strokeWidth);
            // Starting at rotation / 4 makes the dashed circle turn at a quarter of the arc's
            // speed.
            canvas.drawArc(this.arcBounds, (float) this.rotation / 4.0F, 359.0F, false, this.arcPaint);
            // Cleared so the solid arc drawn next is not dashed.
            this.arcPaint.setPathEffect(null);
            int sweepAngle = this.getSweepAngle(this.rotation);
            // At rotation 45, 135, 225 and 315 the sweep from getSweepAngle jumps from about +344
            // to -345, so the start is moved to just past the previous end and the distance moved
            // is kept in gapAngle.
            if (this.rotation % 90 == 45) {
                this.gapAngle = this.startAngle - this.endAngle - 1;
                this.startAngle = this.endAngle + 1;
            }

            // At rotation 0, 90, 180 and 270 the sweep is 0, and the start moves on by the saved
            // gapAngle.
            if (sweepAngle == 0) {
                this.startAngle += this.gapAngle;
            }

            this.arcPaint.setStrokeWidth(this.thinStrokeWidth);
            // The arc is drawn arcOffset (12) degrees counter-clockwise of startAngle, and the
            // dots below use the same offset so they sit on its ends.
            canvas.drawArc(this.arcBounds, (float) (this.startAngle - this.arcOffset), (float) sweepAngle, false, this.arcPaint);
            this.startDot.updatePosition(this.startAngle - this.arcOffset);
            this.endDot.updatePosition(this.startAngle - this.arcOffset + sweepAngle);
            this.dotPaint.setColor(this.color);
            canvas.drawCircle(this.startDot.x, this.startDot.y, this.dotRadius, this.dotPaint);
            canvas.drawCircle(this.endDot.x, this.endDot.y, this.dotRadius, this.dotPaint);
            int currentStart = this.startAngle;
            this.endAngle = currentStart + sweepAngle;
            // rotation repeats every 360 frames, about 5.4 s at 15 ms per frame.
            this.rotation = (this.rotation + 1) % 360;
            this.startAngle = (currentStart + 1) % 360;
            // Schedules the next frame, which keeps the animation running.
            this.postInvalidateDelayed(15L);
        }
    }

    private final int getSweepAngle(int rotation) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rotation}, this, redirect, false, 22670);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            double degree = rotation;
            // Sine with a 180-step period scaled to 345; for example rotation 30 gives -298, which
            // the range check below flips to +298, while rotation 60 stays at -298.
            int result = (int) (Math.sin(degree * 3.141592653589793D / 90.0D) * 345.0D * -1.0D);
            // In these ranges the sign is flipped, so the sweep is positive from 0 to 44, 135 to
            // 224 and 315 to 359 and negative elsewhere, with the sign changing at each odd
            // multiple of 45.
            if (0 <= rotation && 45 > rotation || 135 <= rotation && 225 > rotation || 315 <= rotation && 360 > rotation) {
                result = -result;
            }

            return result;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, redirect, false, 22671).isSupported) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            float inset = UIUtils.dip2Px(this.context, 1.0F);
            // Inset by 1 dp on each side so the stroke is not clipped at the view edges.
            this.arcBounds.set(inset, inset,
                    (float) this.viewWidth - inset,
                    (float) this.viewHeight - inset);
        }
    }

    public final void setColor(int color) {
        this.color = color;
    }

    /**
     * Point on the arc's circle, used for the two end dots.
     */
    public final class Dot {
        public ChangeQuickRedirect changeQuickRedirect;
        public float x;
        public float y;
        float scale = 2.0F;

        public Dot(int startDegree) {
            updatePosition(0);
        }

        public final void updatePosition(int degree) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (!PatchProxy.proxy(new Object[]{degree}, this, redirect, false, 22669).isSupported) {
                // Half of the width minus 2 dp, matching arcBounds' 1 dp inset on each side.
                float arcRadius = ((float) viewWidth - UIUtils.dip2Px(context, 2.0F)) / this.scale;
                double radians = degree * 3.141592653589793D / 180.0D;
                // Centre plus cosine and sine of the angle, with y growing downwards like
                // drawArc's angles; for example width 100 px, 2 dp = 4 px and degree 0 give x =
                // 98, y = 50.
                this.x = (float) viewWidth / this.scale + (float) Math.cos(radians) * arcRadius;
                this.y = (float) viewHeight / this.scale + (float) Math.sin(radians) * arcRadius;
            }
        }
    }
}
