package com.ss.android.ugc.aweme.shortvideo.cutmusic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The strip over the music wave that the user drags along: it tells the fraction of its width
 * under the finger while dragging (onScrolling) and where the finger was let go
 * (onScrollChanged), and shows the time of that point in a bubble while dragging.
 */
public class DmtCutMusicScrollView extends FrameLayout {
    public interface OnScrollListener {
        void onScrollChanged(float progress);

        void onScrolling(float progress);
    }

    private OnScrollListener listener;
    private String bubbleText;
    private float bubbleX;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DmtCutMusicScrollView(Context context) {
        this(context, null);
    }

    public DmtCutMusicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /** Shows the time (ms) above the finger, as m:ss. */
    public void setTimeBubble(int timeMs) {
        int seconds = Math.max(timeMs, 0) / 1000;
        bubbleText = String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        invalidate();
    }

    private float fractionAt(float x) {
        int width = getWidth();
        return width <= 0 ? 0f : Math.max(0f, Math.min(x / width, 1f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = fractionAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                bubbleX = event.getX();
                if (listener != null) {
                    listener.onScrolling(fraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
                bubbleText = null;
                invalidate();
                if (listener != null) {
                    listener.onScrollChanged(fraction);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                bubbleText = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bubbleText != null) {
            canvas.drawText(bubbleText, bubbleX, textPaint.getTextSize(), textPaint);
        }
    }
}
