package com.ss.android.ugc.aweme.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The effect panel's seek bar: the cursor at the play position (ms) over the video's length,
 * scrolled by the offset it is given (px). IndexPredicate's match rule sits behind its patch hook.
 */
public class VEEffectSeekLayout extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    long duration;
    int position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VEEffectSeekLayout(Context context) {
        this(context, null);
    }

    public VEEffectSeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Puts the cursor at position (ms), the bar scrolled by offset + extraOffset px; smooth scrolls in steps of the next frame. */
    public void seekTo(int position, int offset, int extraOffset, boolean smooth) {
        this.position = position;
        if (smooth) {
            postOnAnimation(() -> scrollTo(offset + extraOffset, 0));
        } else {
            scrollTo(offset + extraOffset, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (duration <= 0) {
            return;
        }
        float x = (float) position / duration * getWidth();
        canvas.drawRect(x - 2f, 0f, x + 2f, getHeight(), paint);
    }
}
