package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;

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
        viewModel.seekLong.observe(owner, new VEVideoEditViewV2$$Lambda$0(this));
        viewModel.pointValue.observe(owner, new VEVideoEditViewV2$$Lambda$1(this));
        viewModel.seekOnEvent.observe(owner, new VEVideoEditViewV2$$Lambda$2(this));
        viewModel.segmentChange.observe(owner, new VEVideoEditViewV2$$Lambda$3(this));
        viewModel.playBoundaryChange.observe(owner, new VEVideoEditViewV2$$Lambda$4(this));
        viewModel.leftSeekingEnd.observe(owner, new VEVideoEditViewV2$$Lambda$5(this));
        viewModel.positionSync.observe(owner, new VEVideoEditViewV2$$Lambda$6(this));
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
}
