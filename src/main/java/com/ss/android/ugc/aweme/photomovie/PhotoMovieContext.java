package com.ss.android.ugc.aweme.photomovie;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of one photo movie: its pictures in play order, how long each picture shows and each
 * transition lasts (ms), the play type (how the pictures move), the music and the filter. The
 * photo movie editor, player and publish pages read and write these fields directly.
 */
public class PhotoMovieContext implements Serializable {
    public List<String> mImageList = new ArrayList<>();
    public int photoTime;
    public int transTime;
    public int mPlayType;
    public String mMusicPath;
    /** The music chosen, and the music offered for this movie. */
    public AVMusic mMusic;
    public List<AVMusic> mMusicList = new ArrayList<>();
    public String mFilterPath;
    public String mFilterName;
    public int mFilterId;
    public String mInputAudioPath;
    public String mFinalVideoTmpPath;
    public String mOutputVideoPath;
    /** The cover frame's time in seconds (tenths kept). */
    public float mCoverStartTm;
    /** The frames taken from the movie's pictures for upload (set once they are taken). */
    public ExtractFramesModel extractFramesModel;
    private final CoverPublishModel coverPublishModel = new CoverPublishModel();
    private final AVETParameter avetParameter = new AVETParameter();

    public CoverPublishModel getCoverPublishModel() {
        return coverPublishModel;
    }

    public AVETParameter getAvetParameter() {
        return avetParameter;
    }

    public int getImageCount() {
        return mImageList == null ? 0 : mImageList.size();
    }

    /** The photo movie a draft was saved from, or null when the draft is not a photo movie. */
    public static PhotoMovieContext convertFromDraft(Draft draft) {
        return draft == null ? null : draft.photoMovieContext;
    }

    /** Receives the cover made for a photo movie, or null when none could be made. */
    public interface CoverListener {
        void onCoverReady(Bitmap cover, int width, int height);
    }
}
