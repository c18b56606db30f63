package com.ss.android.ugc.aweme.draft.model;

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;
import java.io.Serializable;

/**
 * One saved draft as the draft box lists it: when it was saved ({@code time}) and where it sorts
 * (newest first by {@code sortTime}), how its card shows ({@code viewMode}), the media file it
 * was made from, the filter it used, its music, the live room it came from and, for a photo
 * movie, the movie's state.
 */
public class Draft implements Serializable {
    public long time;
    public long sortTime;
    public int viewMode;
    public int filterId;
    public String mediaFilePath;
    public PhotoMovieContext photoMovieContext;
    public AVMusic music;
    public LivePublishModel livePublishModel;
    /** The edit the draft saves (its cover text goes on the draft's cover). */
    public EditSession mediaInfo;
    /** The draft's own id: the creation id of the edit it saves. */
    public String draftId;

    public String getDraftId() {
        return draftId;
    }
}
