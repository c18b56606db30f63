/*
 * Draws three bars from a looping 0-to-1 animator phase over 900 ms; startWave starts the loop,
 * and stopWave or detaching from the window ends it.
 */
package com.bytedance.android.livesdk.livecommerce.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "live now" mark: three bars that rise and fall in turn while the wave runs.
 */
public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF2C55);
    }

    public void setWaveLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startWave() {
        // A running wave is left as it is, so repeated calls never stack a second animator.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopWave() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopWave();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Five equal slots, with bars in slots 0, 2 and 4: a 100 px view gets 20 px bars at 0, 40
        // and 80.
        float barWidth = getWidth() / 5f;
        for (int i = 0; i < 3; i++) {
            float t = (phase + i / 3f) % 1f;
            // Each bar runs a third of a cycle behind the last, and level is a triangle wave from
            // 0.3 at t 0 to 1 at t 0.5. At phase 0 the bars stand at 0.3, 0.77 and 0.77 of the
            // height.
            float level = 0.3f + 0.7f * (t < 0.5f ? t * 2 : (1 - t) * 2);
            float left = barWidth * (i * 2);
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
    }
}
