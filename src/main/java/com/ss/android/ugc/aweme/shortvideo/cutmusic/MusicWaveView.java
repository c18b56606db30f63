package com.ss.android.ugc.aweme.shortvideo.cutmusic;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The music's wave in the cut panel, drawn by WaveBarRenderer: the bars from start (px) over
 * length (px) are the part of the music that will be used, the others are dimmed.
 */
public class MusicWaveView extends View {
    private final WaveBarRenderer renderer;
    private int start;
    private int length;

    public MusicWaveView(Context context) {
        this(context, null);
    }

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new WaveBarRenderer(context);
        renderer.setShowCenterLine(false);
    }

    public void setAmplitudes(float[] amplitudes) {
        renderer.setAmplitudes(amplitudes);
        invalidate();
    }

    public void setStart(int start) {
        this.start = start;
        invalidate();
    }

    public void setLength(int length) {
        this.length = length;
        invalidate();
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderer.setPlayedX(start);
        renderer.setSelectedX(start + length);
        renderer.drawBars(canvas);
    }
}
