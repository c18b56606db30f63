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
    final void onSeek(long position) {
        setPlayingPosition(position);
    }

    /** The kept window slides to start at the value (ms), its length kept. */
    final void onPointValue(float start) {
        long length = right - left;
        long from = Math.max(0L, Math.min((long) start, totalDuration() - length));
        setPlayBoundary(from, from + length);
    }

    /** A tap seeks to the range's start. */
    final void onSeekEvent(Void ignored) {
        setPlayingPosition(left);
    }

    /** Shows the clip alone (all clips for null), its kept range. */
    final void onSegmentChange(VideoSegment2 segment) {
        setSelectedIndex(segment == null || viewModel == null ? -1 : viewModel.getOriginVideoList().indexOf(segment));
        if (segment != null) {
            setPlayBoundary(segment.start, segment.end);
        }
    }

    final void onPlayBoundaryChange(Pair<Long, Long> boundary) {
        setPlayBoundary(boundary.first, boundary.second);
    }

    /** Both ends were set elsewhere: redrawn. */
    final void onLeftSeekingEnd(Void ignored) {
        invalidate();
    }

    /** The play position moved: redrawn. */
    final void onPositionSync(Void ignored) {
        invalidate();
    }

    /**
     * LiveData observer that passes a Long to onSeek.
     */
    public static final class SeekObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 editView;

        SeekObserver(VEVideoEditViewV2 editView) {
            this.editView = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174051).isSupported) {
                return;
            }
            // Unboxing throws NullPointerException if the posted value is null.
            this.editView.onSeek(((Long) obj).longValue());
        }
    }

    /**
     * LiveData observer that passes a Float to onPointValue.
     */
    public static final class PointValueObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 editView;

        PointValueObserver(VEVideoEditViewV2 editView) {
            this.editView = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174052).isSupported) {
                return;
            }
            // Unboxing throws NullPointerException if the posted value is null.
            this.editView.onPointValue(((Float) obj).floatValue());
        }
    }

    /**
     * LiveData observer for onSeekEvent.
     */
    public static final class SeekEventObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 editView;

        SeekEventObserver(VEVideoEditViewV2 editView) {
            this.editView = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174053).isSupported) {
                return;
            }
            // A Void value can only be null, so only the change event itself matters.
            this.editView.onSeekEvent((Void) obj);
        }
    }

    /**
     * LiveData observer that passes a VideoSegment2 to
     * onSegmentChange.
     */
    public static final class SegmentChangeObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 editView;

        SegmentChangeObserver(VEVideoEditViewV2 editView) {
            this.editView = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174054).isSupported) {
                return;
            }
            // A posted value of any other type throws ClassCastException here.
            this.editView.onSegmentChange((VideoSegment2) obj);
        }
    }

    /**
     * LiveData observer that passes a Pair to onPlayBoundaryChange.
     */
    public static final class PlayBoundaryObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 editView;

        PlayBoundaryObserver(VEVideoEditViewV2 editView) {
            this.editView = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174055).isSupported) {
                return;
            }
            // The Pair is raw, so its element types are not checked here.
            this.editView.onPlayBoundaryChange((Pair) obj);
        }
    }

    /**
     * LiveData observer for onLeftSeekingEnd.
     */
    public static final class LeftSeekingEndObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 editView;

        LeftSeekingEndObserver(VEVideoEditViewV2 editView) {
            this.editView = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174056).isSupported) {
                return;
            }
            // A Void value can only be null, so only the change event itself matters.
            this.editView.onLeftSeekingEnd((Void) obj);
        }
    }

    /**
     * LiveData observer for onPositionSync.
     */
    public static final class PositionSyncObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final VEVideoEditViewV2 editView;

        PositionSyncObserver(VEVideoEditViewV2 editView) {
            this.editView = editView;
        }

        @Override
        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174057).isSupported) {
                return;
            }
            // A Void value can only be null, so only the change event itself matters.
            this.editView.onPositionSync((Void) obj);
        }
    }
}
