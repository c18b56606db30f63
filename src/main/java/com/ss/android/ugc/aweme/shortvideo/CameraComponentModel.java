package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.setting.LongVideoDuration;
import com.ss.android.ugc.aweme.shortvideo.reaction.ReactionParams;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordState;

import java.util.ArrayList;
import java.util.List;

/**
 * What the camera and record-control components know of the shoot under way: whether it may
 * run long, the music it records over, how long has been recorded, whether it is a duet, whether
 * it records now and its segments, with the records kept for each segment.
 */
public class CameraComponentModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isLongVideo;
    public String musicPath;
    /** Recorded so far, in ms. */
    public long recordedDuration;
    public boolean duet;
    /** Whether the shoot continues a draft. */
    public boolean fromDraft;
    /** The camera's recording state (1: recording). */
    public int recordingState;
    /** The record control's state when no segment is recorded. */
    public final RecordState defaultState = RecordState.IdleState.INSTANCE;
    private final TimeSpeedModelList segments = new TimeSpeedModelList();
    /** One entry per segment in each list, kept in step with the segments. */
    public final SegmentRecords segmentRecords = new SegmentRecords();
    /** A reaction shoot's parameters; none outside a reaction. */
    public final ReactionHolder reactionHolder = new ReactionHolder();
    public final RecordExtra recordExtra = new RecordExtra();

    /** The segments recorded so far. */
    public TimeSpeedModelList segments() {
        return segments;
    }

    public TimeSpeedModelList getSegments() {
        return segments;
    }

    public void setTotalRecordTime(long duration) {
        recordedDuration = duration;
    }

    /** The longest the shoot may run, in ms. */
    public long getMaxDuration() {
        return isLongVideo ? LongVideoDuration.getMaxVideoDuration() : 15_000L;
    }

    public boolean isDuet() {
        return duet;
    }

    public boolean isDuetMode() {
        return duet;
    }

    public boolean isReactionMode() {
        return reactionHolder.reactionParams != null;
    }

    public boolean isFromDraft() {
        return fromDraft;
    }

    public static final class SegmentRecords {
        public final RecordList stickerRecords = new RecordList();
        public final RecordList effectRecords = new RecordList();
        public final RecordList filterRecords = new RecordList();
        public final RecordList beautyRecords = new RecordList();
        public final RecordList cameraRecords = new RecordList();
        public final RecordList speedRecords = new RecordList();
    }

    /** The records of each segment, in order; a sticker or effect segment's entry is an array. */
    public static final class RecordList extends ArrayList<Object> {
        public Object removeLast() {
            return isEmpty() ? null : remove(size() - 1);
        }

        public void removeLastArray() {
            removeLast();
        }
    }

    public static final class ReactionHolder {
        public ReactionParams reactionParams;
    }

    public static final class RecordExtra {
        public final List<Object> segmentItems = new ArrayList<>();
    }
}
