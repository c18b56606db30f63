package com.ss.android.ugc.aweme.shortvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The record page's shutter button. It shows whether a segment is recording (setRecordState: 1
 * recording, other values idle) in a plain circle: red while idle, white while recording. Dragging
 * it up by more than a touch slop puts it in scale mode 1 (the drag zooms the camera and the zoom
 * hints show), releasing returns it to mode 0; scaleModeListener hears each change.
 * Pressing it starts a segment (recordListener); releasing it after a hold ends the segment, while
 * after a tap the segment goes on until the next press.
 */
public class RecordLayout extends View {
    /** The layouts the progress scene gives the button; PLAN_B is the movie mode's. */
    public enum Mode { NORMAL, PLAN_B }

    /** Starts and ends the segments the shutter records. */
    public interface RecordListener {
        /** Starts a segment; false when none started. */
        boolean onRecordStart();

        void onRecordEnd();
    }

    /** Hears the scale mode change (0 or 1). */
    public interface ScaleModeListener {
        void onScaleModeChanged(int mode);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private int recordState;
    private int mode;
    private int currentScaleMode;
    private boolean showDeleteMode;
    private boolean recorded;
    private float downY;
    private ScaleModeListener scaleModeListener;
    private RecordListener recordListener;
    /** Whether the segment this shutter started is under way, and when its press began. */
    private boolean segmentRunning;
    private long pressTime;

    public RecordLayout(Context context) {
        super(context);
        touchSlop = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setScaleModeListener(ScaleModeListener listener) {
        scaleModeListener = listener;
    }

    public void setRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || recordListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = event.getEventTime();
                if (segmentRunning) {
                    endSegment();
                } else {
                    segmentRunning = recordListener.onRecordStart();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (segmentRunning && event.getEventTime() - pressTime >= ViewConfiguration.getLongPressTimeout()) {
                    endSegment();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void endSegment() {
        segmentRunning = false;
        recordListener.onRecordEnd();
    }

    public int getRecordState() {
        return recordState;
    }

    /** Shows [state]; animate is how the change is drawn, which a plain circle does not need. */
    public void setRecordState(int state, boolean animate) {
        recordState = state;
        if (state == 1) {
            recorded = true;
        }
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCurrentScaleMode() {
        return currentScaleMode;
    }

    public void setCurrentScaleMode(int scaleMode) {
        if (currentScaleMode == scaleMode) {
            return;
        }
        currentScaleMode = scaleMode;
        if (scaleModeListener != null) {
            scaleModeListener.onScaleModeChanged(scaleMode);
        }
    }

    public boolean isShowDeleteMode() {
        return showDeleteMode;
    }

    public void setShowDeleteMode(boolean showDeleteMode) {
        this.showDeleteMode = showDeleteMode;
    }

    /** Whether a segment has been recorded since the last resetRecord. */
    public boolean hasRecorded() {
        return recorded;
    }

    /** A touch on the page at (x, y), handed on by the progress component. */
    public void handleTouch(MotionEvent event, float x, float y) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - y > touchSlop) {
                    setCurrentScaleMode(1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setCurrentScaleMode(0);
                break;
            default:
                break;
        }
    }

    /** Back to idle, out of scale mode, with no segment of its own under way. */
    public void reset() {
        segmentRunning = false;
        setRecordState(0, false);
        setCurrentScaleMode(0);
    }

    /** Forgets the segments recorded, for a new shoot. */
    public void resetRecord() {
        recorded = false;
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(recordState == 1 ? 0xFFFFFFFF : 0xFFFE2C55);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
