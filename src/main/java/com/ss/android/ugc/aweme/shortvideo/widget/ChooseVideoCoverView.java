/*
 * Shows a RecyclerView strip of video thumbnails and draws a white framed window over it at a
 * progress from 0 to 1. onTouchEvent turns the finger's x into a progress, moves the window and
 * calls the OnScrollListener. On move and release it also picks the matching bitmap from the
 * Adapter's coverFrames. The Adapter fills coverFrames from a CoverFrameStream observed on the
 * main thread, and its release disposes that subscription.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.cover.CoverGenerator;
import com.ss.android.ugc.tools.utils.DimenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Pair;

/**
 * The cover chooser's thumbnail strip: the adapter's covers side by side, and a framed window
 * over the one at the chosen progress (0 to 1 along the strip). Dragging across the strip moves
 * the window and reports the progress to the scroll listener.
 */
public class ChooseVideoCoverView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    /** Thumbnails the strip's width holds. */
    static final int VISIBLE_THUMBS = 7;

    private final Paint framePaint = new Paint();
    private final RectF frameRect = new RectF();
    private OnScrollListener scrollListener;
    private float coverProgress;
    private Bitmap coverImage;

    public ChooseVideoCoverView(Context context) {
        this(context, null);
    }

    public ChooseVideoCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        framePaint.setColor(-1);
        framePaint.setStrokeWidth(DimenUtils.dp2px(context, 2.0f));
        // Clears the skip-draw flag a view group can carry, so the overridden draw, which paints
        // the window, is called.
        setWillNotDraw(false);
    }

    /**
     * Splits the content width into VISIBLE_THUMBS parts: 700 px wide with no padding gives 100 px
     * per thumb.
     */
    public float getOneThumbWidth() {
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / (float) VISIBLE_THUMBS;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setCoverProgress(float progress) {
        coverProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Empties the framed window until the next drag picks a cover. */
    public void clearCoverImage() {
        coverImage = null;
        invalidate();
    }

    /** Shows a frame the player drew (the photo movie at the dragged time) in the framed window. */
    public void setVideoCoverFrameView(Bitmap frame) {
        coverImage = frame;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float thumb = getOneThumbWidth();
        // track is how far the window's left edge can travel, and the touch is measured from the
        // window's centre. With width 700, no padding and 100 px thumbs, track is 600, so a touch
        // at x 350 gives (350 - 50) / 600 = 0.5. A view with no room (track 0 or less) gives 0.
        float track = getWidth() - getPaddingLeft() - getPaddingRight() - thumb;
        float progress = track <= 0 ? 0f : Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft() - thumb / 2f) / track));
        // super is never called and every action returns true, so the list's own touch scrolling
        // never runs.
        switch (event.getActionMasked()) {
            // ACTION_DOWN only moves the window; the bitmap is picked on the first move or on
            // release.
            case MotionEvent.ACTION_DOWN:
                setCoverProgress(progress);
                if (scrollListener != null) {
                    scrollListener.onScrollStarted(progress);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setCoverProgress(progress);
                pickCoverImage();
                if (scrollListener != null) {
                    scrollListener.onScrolled(progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setCoverProgress(progress);
                pickCoverImage();
                if (scrollListener != null) {
                    scrollListener.onScrollEnded(progress);
                }
                return true;
            default:
                return true;
        }
    }

    private void pickCoverImage() {
        RecyclerView.Adapter adapter = getAdapter();
        // Frames come only from this class's own Adapter; with any other adapter the window keeps
        // its current image.
        if (!(adapter instanceof Adapter)) {
            return;
        }
        Pair[] frames = ((Adapter) adapter).coverFrames;
        if (frames.length == 0) {
            return;
        }
        // With 10 frames, progress 0.5 picks index 5, while progress 1 would give 10 and is held
        // to 9. A slot whose frame has not arrived yet empties the window.
        Pair frame = frames[Math.min(frames.length - 1, (int) (coverProgress * frames.length))];
        coverImage = frame == null ? null : (Bitmap) frame.getSecond();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float thumb = getOneThumbWidth();
        // Uses the same mapping as the touch: progress 1 puts the window's right edge at the right
        // padding.
        float left = getPaddingLeft() + coverProgress * (getWidth() - getPaddingLeft() - getPaddingRight() - thumb);
        // Insetting by half the stroke keeps the whole stroke inside the window's span.
        float inset = framePaint.getStrokeWidth() / 2f;
        frameRect.set(left + inset, inset, left + thumb - inset, getHeight() - inset);
        if (coverImage != null) {
            // A null source rect scales the whole bitmap into the window.
            canvas.drawBitmap(coverImage, null, frameRect, null);
        }
        canvas.drawRoundRect(frameRect, framePaint.getStrokeWidth(), framePaint.getStrokeWidth(), framePaint);
    }

    /** Told when a drag across the strip starts, moves and ends, with the progress (0 to 1). */
    public interface OnScrollListener {
        void onScrollStarted(float progress);

        void onScrolled(float progress);

        void onScrollEnded(float progress);
    }

    /**
     * One slot per cover of the generator, each filled as its frame arrives (AdapterPairConsumer).
     * The generator is asked for thumbWidth x height frames.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.CoverHolder> {
        public static ChangeQuickRedirect patchRedirect;
        final Pair[] coverFrames;
        boolean needsFullRefresh = true;
        private final int thumbWidth;
        private final int thumbHeight;
        private final Disposable frames;

        public Adapter(CoverGenerator generator, int thumbWidth, int thumbHeight) {
            this.thumbWidth = thumbWidth;
            this.thumbHeight = thumbHeight;
            // The slot count is fixed here from the generator and stays the item count for the
            // adapter's lifetime.
            this.coverFrames = new Pair[generator.getCoverCount()];
            // observeOn the main thread means the consumer works on coverFrames on the UI thread,
            // the same thread that binds and picks from it.
            this.frames = new CoverFrameStream(generator, thumbWidth, thumbHeight, coverFrames.length)
                    .observeBitmaps()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdapterPairConsumer(this));
        }

        /** Stops taking frames. */
        public void release() {
            // Frames already stored in coverFrames stay, and no further ones arrive.
            frames.dispose();
        }

        @NonNull
        @Override
        public CoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each item is sized to the thumbWidth x thumbHeight the frames were requested at.
            view.setLayoutParams(new RecyclerView.LayoutParams(thumbWidth, thumbHeight));
            return new CoverHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CoverHolder holder, int position) {
            // A slot that is still null shows no image until its frame arrives and the item is
            // bound again.
            Pair frame = coverFrames[position];
            ((ImageView) holder.itemView).setImageBitmap(frame == null ? null : (Bitmap) frame.getSecond());
        }

        @Override
        public int getItemCount() {
            return coverFrames.length;
        }

        static final class CoverHolder extends RecyclerView.ViewHolder {
            CoverHolder(ImageView view) {
                super(view);
            }
        }
    }
}
