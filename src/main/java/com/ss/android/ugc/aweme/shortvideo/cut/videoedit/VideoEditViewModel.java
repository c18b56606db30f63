package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2;

import java.util.ArrayList;
import java.util.List;

/**
 * The cut timeline's shared model: the clips as imported (originVideoList), the edit mode (1 the
 * whole timeline, 2 one clip), whether seeking is on, and the events the timeline view sends to
 * the scenes while the user drags its ends or taps it.
 */
public class VideoEditViewModel extends ViewModel {
    private List<VideoSegment2> originVideoList = new ArrayList<>();
    private int editMode = 1;

    public final MutableLiveData<Boolean> seekEnabled = new MutableLiveData<>();
    /** The left end is moving (a seek that does not touch the bar). */
    public final MutableLiveData<Void> leftSeeking = new MutableLiveData<>();
    /** The left end is moving under the finger. */
    public final MutableLiveData<Void> leftSeekingOnGoing = new MutableLiveData<>();
    /** The left end was let go. */
    public final MutableLiveData<Void> leftSeekingUpdate = new MutableLiveData<>();
    /** The left end was set by a whole-range change (both ends update). */
    public final MutableLiveData<Void> leftSeekingEnd = new MutableLiveData<>();
    /** The right end is moving under the finger. */
    public final MutableLiveData<Void> rightSeeking = new MutableLiveData<>();
    /** The right end was let go. */
    public final MutableLiveData<Void> rightSeekingUpdate = new MutableLiveData<>();
    /** The timeline was tapped: seek to where it now points. */
    public final MutableLiveData<Void> seekOnEvent = new MutableLiveData<>();
    /** The timeline scrolled: the play position follows it. */
    public final MutableLiveData<Void> positionSync = new MutableLiveData<>();
    public final MutableLiveData<Long> seekLong = new MutableLiveData<>();
    public final MutableLiveData<Float> selectedTime = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playToggle = new MutableLiveData<>();
    public final MutableLiveData<Float> pointValue = new MutableLiveData<>();
    public final MutableLiveData<Integer> editModeChange = new MutableLiveData<>();
    public final MutableLiveData<Void> fadeIn = new MutableLiveData<>();
    public final MutableLiveData<Void> fadeOut = new MutableLiveData<>();
    /** The clip the timeline shows alone (edit mode 2); null for all clips again. */
    public final MutableLiveData<VideoSegment2> segmentChange = new MutableLiveData<>();
    /** The kept range (ms) set from outside the timeline. */
    public final MutableLiveData<Pair<Long, Long>> playBoundaryChange = new MutableLiveData<>();

    public List<VideoSegment2> getOriginVideoList() {
        return originVideoList;
    }

    public List<VideoSegment2> originVideoList() {
        return originVideoList;
    }

    public void setOriginVideoList(List<VideoSegment2> list) {
        originVideoList = list == null ? new ArrayList<>() : list;
    }

    public int getEditMode() {
        return editMode;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public void setSeekEnabled(boolean enabled) {
        seekEnabled.setValue(enabled);
    }

    public boolean isSeekEnabled() {
        Boolean value = seekEnabled.getValue();
        return value == null || value;
    }

    /** Hears a seek on a clip start and end. */
    public interface EditCallback {
        void onSeekStart(VideoSegment2 segment);

        void onSeekEnd(VideoSegment2 segment);
    }
}
