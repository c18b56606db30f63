package com.ss.android.ugc.aweme.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * The strip under the effect timeline: one mark in the effect's colour at each effect's start
 * time (ms) over the video's length; the selected one is drawn taller.
 */
public class EffectBar extends View {
    /** One mark: the effect's index, start time, colour and time mode. */
    static final class Segment {
        final int index;
        final long time;
        final int color;
        final int timeMode;

        Segment(int index, long time, int color, int timeMode) {
            this.index = index;
            this.time = time;
            this.color = color;
            this.timeMode = timeMode;
        }
    }

    final List<Segment> segments = new ArrayList<>();
    long duration;
    int selectedIndex = -1;
    private final Paint paint = new Paint();

    public EffectBar(Context context) {
        this(context, null);
    }

    public EffectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSegment(int index, long time, int color, int timeMode) {
        segments.add(new Segment(index, time, color, timeMode));
        invalidate();
    }

    void select(int index) {
        selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (duration <= 0) {
            return;
        }
        for (Segment s : segments) {
            paint.setColor(s.color);
            float x = (float) s.time / duration * getWidth();
            float top = s.index == selectedIndex ? 0f : getHeight() / 3f;
            canvas.drawRect(x, top, x + 6f, getHeight(), paint);
        }
    }
}
