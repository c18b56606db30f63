package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditView;

/**
 * The second form of the cut timeline: the same kept range and ends, where a seek goes to the
 * range's start and the scene hands the range to the presenter when the cut is saved. It follows
 * the model's changes made outside it (subScribeVideoChange).
 */
public class VEVideoEditViewV2 extends VideoEditView {
    public VEVideoEditViewV2(Context context) {
        super(context);
    }

    public VEVideoEditViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Follows the bound model: seeks, the stick-point value, taps, the clip shown alone and the
     * kept range set elsewhere. Called once bound, before the scene observes the same events, so
     * that the scene reads the values already shown here.
     */
    public void subScribeVideoChange(LifecycleOwner owner) {
        viewModel.seekLong.observe(owner, new SeekObserver(this));
        viewModel.pointValue.observe(owner, new PointValueObserver(this));
        viewModel.seekOnEvent.observe(owner, new SeekEventObserver(this));
        viewModel.segmentChange.observe(owner, new SegmentChangeObserver(this));
        viewModel.playBoundaryChange.observe(owner, new PlayBoundaryObserver(this));
        viewModel.leftSeekingEnd.observe(owner, new LeftSeekingEndObserver(this));
        viewModel.positionSync.observe(owner, new PositionSyncObserver(this));
    }

    /** The cursor follows a seek (ms). */
    final void lambda$subScribeVideoChange$0$VEVideoEditViewV2(long position) {
        setPlayingPosition(position);
    }

    /** The kept window slides to start at the value (ms), its length kept. */
    final void lambda$subScribeVideoChange$1$VEVideoEditViewV2(float start) {
        long length = right - left;
        long from = Math.max(0L, Math.min((long) start, totalDuration() - length));
        setPlayBoundary(from, from + length);
    }

    /** A tap seeks to the range's start. */
    final void lambda$subScribeVideoChange$2$VEVideoEditViewV2(Void ignored) {
        setPlayingPosition(left);
    }

    /** Shows the clip alone (all clips for null), its kept range. */
    final void lambda$subScribeVideoChange$3$VEVideoEditViewV2(VideoSegment2 segment) {
        setSelectedIndex(segment == null || viewModel == null ? -1 : viewModel.getOriginVideoList().indexOf(segment));
        if (segment != null) {
            setPlayBoundary(segment.start, segment.end);
        }
    }

    final void lambda$subScribeVideoChange$4$VEVideoEditViewV2(Pair<Long, Long> boundary) {
        setPlayBoundary(boundary.first, boundary.second);
    }

    /** Both ends were set elsewhere: redrawn. */
    final void lambda$subScribeVideoChange$5$VEVideoEditViewV2(Void ignored) {
        invalidate();
    }

    /** The play position moved: redrawn. */
    final void lambda$subScribeVideoChange$6$VEVideoEditViewV2(Void ignored) {
        invalidate();
    }

    /**
     * LiveData observer that passes a Long to lambda$subScribeVideoChange$0$VEVideoEditViewV2.
     */
    public static final class SeekObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 arg$1;

        SeekObserver(VEVideoEditViewV2 editView) {
            this.arg$1 = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174051).isSupported) {
                return;
            }
            // Unboxing throws NullPointerException if the posted value is null.
            this.arg$1.lambda$subScribeVideoChange$0$VEVideoEditViewV2(((Long) obj).longValue());
        }
    }

    /**
     * LiveData observer that passes a Float to lambda$subScribeVideoChange$1$VEVideoEditViewV2.
     */
    public static final class PointValueObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 arg$1;

        PointValueObserver(VEVideoEditViewV2 editView) {
            this.arg$1 = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174052).isSupported) {
                return;
            }
            // Unboxing throws NullPointerException if the posted value is null.
            this.arg$1.lambda$subScribeVideoChange$1$VEVideoEditViewV2(((Float) obj).floatValue());
        }
    }

    /**
     * LiveData observer for lambda$subScribeVideoChange$2$VEVideoEditViewV2.
     */
    public static final class SeekEventObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 arg$1;

        SeekEventObserver(VEVideoEditViewV2 editView) {
            this.arg$1 = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174053).isSupported) {
                return;
            }
            // A Void value can only be null, so only the change event itself matters.
            this.arg$1.lambda$subScribeVideoChange$2$VEVideoEditViewV2((Void) obj);
        }
    }

    /**
     * LiveData observer that passes a VideoSegment2 to
     * lambda$subScribeVideoChange$3$VEVideoEditViewV2.
     */
    public static final class SegmentChangeObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 arg$1;

        SegmentChangeObserver(VEVideoEditViewV2 editView) {
            this.arg$1 = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174054).isSupported) {
                return;
            }
            // A posted value of any other type throws ClassCastException here.
            this.arg$1.lambda$subScribeVideoChange$3$VEVideoEditViewV2((VideoSegment2) obj);
        }
    }

    /**
     * LiveData observer that passes a Pair to lambda$subScribeVideoChange$4$VEVideoEditViewV2.
     */
    public static final class PlayBoundaryObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 arg$1;

        PlayBoundaryObserver(VEVideoEditViewV2 editView) {
            this.arg$1 = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174055).isSupported) {
                return;
            }
            // The Pair is raw, so its element types are not checked here.
            this.arg$1.lambda$subScribeVideoChange$4$VEVideoEditViewV2((Pair) obj);
        }
    }

    /**
     * LiveData observer for lambda$subScribeVideoChange$5$VEVideoEditViewV2.
     */
    public static final class LeftSeekingEndObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 arg$1;

        LeftSeekingEndObserver(VEVideoEditViewV2 editView) {
            this.arg$1 = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174056).isSupported) {
                return;
            }
            // A Void value can only be null, so only the change event itself matters.
            this.arg$1.lambda$subScribeVideoChange$5$VEVideoEditViewV2((Void) obj);
        }
    }

    /**
     * LiveData observer for lambda$subScribeVideoChange$6$VEVideoEditViewV2.
     */
    public static final class PositionSyncObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 arg$1;

        PositionSyncObserver(VEVideoEditViewV2 editView) {
            this.arg$1 = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174057).isSupported) {
                return;
            }
            // A Void value can only be null, so only the change event itself matters.
            this.arg$1.lambda$subScribeVideoChange$6$VEVideoEditViewV2((Void) obj);
        }
    }
}
