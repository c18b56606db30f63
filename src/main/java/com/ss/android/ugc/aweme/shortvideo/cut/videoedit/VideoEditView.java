package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.cut.CutFadeCallback;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2;

import java.util.List;

/**
 * The cut timeline: a bar standing for the clips (all of them in edit mode 1, each as long as it
 * plays at its speed; the chosen one in mode 2, its whole file) with a kept range [left, right] in ms that the user sets by dragging its two ends, and
 * the play cursor. Dragging and tapping are told to the scenes through the VideoEditViewModel's
 * events; the scenes then read the values here.
 */
public class VideoEditView extends View implements VideoEditSession {
    private static final int HANDLE_SLOP_DP = 24;

    protected VideoEditViewModel viewModel;
    protected int selectedIndex;
    protected long left;
    protected long right;
    protected long playingPosition;
    private int dragging; // 0 none, 1 left end, 2 right end, 3 the kept window (slide mode)
    private boolean moved;
    private boolean slideMode;
    private float slideFromX;
    private long slideFromLeft;
    private CutFadeCallback fadeCallback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoEditView(Context context) {
        this(context, null);
    }

    public VideoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the model's clips, the whole range kept. */
    public void bind(VideoEditViewModel viewModel) {
        this.viewModel = viewModel;
        reset();
    }

    /** Told when a drag of an end starts and ends. */
    public void setFadeCallback(CutFadeCallback fadeCallback) {
        this.fadeCallback = fadeCallback;
    }

    /**
     * In slide mode (stick-point mode) a drag over the clip shown alone moves its kept window, its
     * length kept: the window's new start is told as the model's point value.
     */
    public void setSlideMode(boolean slideMode) {
        this.slideMode = slideMode;
    }

    /** Shows the clip at index (mode 2) or all clips (mode 1), the whole range kept. */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        reset();
    }

    private int mode() {
        return viewModel == null ? 1 : viewModel.getEditMode();
    }

    private List<VideoSegment2> clips() {
        return viewModel == null ? java.util.Collections.<VideoSegment2>emptyList() : viewModel.getOriginVideoList();
    }

    /** The time texts show the kept time out of the timeline's whole length (ms). */
    @Override
    public Long getTimeFormatParam() {
        return totalDuration();
    }

    /** The length of the timeline shown, in ms. */
    public long totalDuration() {
        List<VideoSegment2> clips = clips();
        if (mode() == 2) {
            return selectedIndex >= 0 && selectedIndex < clips.size() ? clips.get(selectedIndex).duration : 0L;
        }
        long total = 0L;
        for (VideoSegment2 clip : clips) {
            if (!clip.removed) {
                total += played(clip);
            }
        }
        return total;
    }

    /** Where the shown timeline starts in the whole one (the clips before the chosen one). */
    private long offset() {
        if (mode() != 2) {
            return 0L;
        }
        long offset = 0L;
        List<VideoSegment2> clips = clips();
        for (int i = 0; i < selectedIndex && i < clips.size(); i++) {
            if (!clips.get(i).removed) {
                offset += played(clips.get(i));
            }
        }
        return offset;
    }

    /** How long a clip's kept range plays, at its speed (ms). */
    public static long played(VideoSegment2 clip) {
        return (long) ((clip.end - clip.start) / clip.speed);
    }

    /** Back to the whole range. */
    public void reset() {
        left = 0L;
        right = totalDuration();
        playingPosition = 0L;
        new ResetUpdateRequest(this).requestUpdate();
    }

    public long getLeftSeekingValue() {
        return left;
    }

    public long getRightSeekingValue() {
        return right;
    }

    /** The kept length, in seconds. */
    public float getSelectedTime() {
        return (right - left) / 1000f;
    }

    public Pair<Long, Long> getPlayBoundary() {
        return new Pair<>(left, right);
    }

    /** Sets the kept range, kept within the timeline. */
    public void setPlayBoundary(long start, long end) {
        long total = totalDuration();
        left = Math.max(0L, Math.min(start, total));
        right = Math.max(left, Math.min(end, total));
        new BoundaryUpdateRequest(this).requestUpdate();
    }

    public long getPlayingPosition() {
        return playingPosition;
    }

    public void setPlayingPosition(long position) {
        playingPosition = position;
        new PositionUpdateRequest(this).requestUpdate();
    }

    /** A posted redraw (the update requests below) reaches the view's thread. */
    void onPostedUpdate() {
        invalidate();
    }

    public long getSingleSeekTime() {
        return left;
    }

    public long getMultiSeekTime() {
        return offset() + left;
    }

    public long getSinglePlayingPosition() {
        return Math.max(left, Math.min(playingPosition, right));
    }

    public long getMultiPlayingPosition() {
        return offset() + getSinglePlayingPosition();
    }

    private long timeAt(float x) {
        int width = getWidth();
        if (width <= 0) {
            return 0L;
        }
        return (long) (Math.max(0f, Math.min(x, width)) / width * totalDuration());
    }

    private float xOf(long time) {
        long total = totalDuration();
        return total <= 0 ? 0f : (float) time / total * getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewModel == null || !viewModel.isSeekEnabled()) {
            return false;
        }
        float slop = HANDLE_SLOP_DP * getResources().getDisplayMetrics().density;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                if (slideMode && mode() == 2) {
                    dragging = 3;
                    slideFromX = x;
                    slideFromLeft = left;
                    return true;
                }
                if (Math.abs(x - xOf(left)) <= slop) {
                    dragging = 1;
                } else if (Math.abs(x - xOf(right)) <= slop) {
                    dragging = 2;
                } else {
                    dragging = 0;
                }
                if (dragging != 0 && fadeCallback != null) {
                    fadeCallback.onFadeOut();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                if (dragging == 1) {
                    left = Math.min(timeAt(x), right);
                    viewModel.leftSeekingOnGoing.setValue(null);
                } else if (dragging == 2) {
                    right = Math.max(timeAt(x), left);
                    viewModel.rightSeeking.setValue(null);
                } else if (dragging == 3) {
                    viewModel.pointValue.setValue((float) (slideFromLeft + timeAt(x) - timeAt(slideFromX)));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging == 1) {
                    viewModel.leftSeekingUpdate.setValue(null);
                } else if (dragging == 2) {
                    viewModel.rightSeekingUpdate.setValue(null);
                } else if (!moved) {
                    playingPosition = Math.max(left, Math.min(timeAt(x), right));
                    viewModel.seekOnEvent.setValue(null);
                }
                if ((dragging == 1 || dragging == 2) && fadeCallback != null) {
                    fadeCallback.onFadeIn(getSelectedTime());
                }
                dragging = 0;
                invalidate();
                return true;
            default:
                if (dragging == 1) {
                    viewModel.leftSeekingUpdate.setValue(null);
                } else if (dragging == 2) {
                    viewModel.rightSeekingUpdate.setValue(null);
                }
                if ((dragging == 1 || dragging == 2) && fadeCallback != null) {
                    fadeCallback.onFadeIn(getSelectedTime());
                }
                dragging = 0;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), h, paint);
        paint.setColor(Color.rgb(255, 196, 0));
        canvas.drawRect(xOf(left), 0, xOf(right), h, paint);
        paint.setColor(Color.WHITE);
        float cursor = xOf(getSinglePlayingPosition());
        canvas.drawRect(cursor - 2, 0, cursor + 2, h, paint);
    }

    /**
     * The trim view's redraw after a new playing position, which may be set off the main thread: posted to
     * the view (PositionUpdateRunnable), it ends in the view's onPostedUpdate.
     */
    static final class PositionUpdateRequest {
        public static ChangeQuickRedirect patchRedirect;
        final VideoEditView view;

        PositionUpdateRequest(VideoEditView view) {
            this.view = view;
        }

        void requestUpdate() {
            view.post(new PositionUpdateRunnable(this));
        }
    }

    /**
     * The trim view's redraw after a new kept range, which may be set off the main thread: posted to
     * the view (BoundaryUpdateRunnable), it ends in the view's onPostedUpdate.
     */
    static final class BoundaryUpdateRequest {
        public static ChangeQuickRedirect patchRedirect;
        final VideoEditView view;

        BoundaryUpdateRequest(VideoEditView view) {
            this.view = view;
        }

        void requestUpdate() {
            view.post(new BoundaryUpdateRunnable(this));
        }
    }

    /**
     * The trim view's redraw after it went back to the whole range: posted to the view
     * (ResetUpdateRunnable), which hands back to runPostedTask.
     */
    static final class ResetUpdateRequest {
        final VideoEditView view;

        ResetUpdateRequest(VideoEditView view) {
            this.view = view;
        }

        void requestUpdate() {
            view.post(new ResetUpdateRunnable(this));
        }

        void runPostedTask() {
            view.onPostedUpdate();
        }
    }
}
