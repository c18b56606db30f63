package com.ss.android.ugc.aweme.mediachoose;

import com.ss.android.ugc.aweme.music.media.model.MediaModel;

import java.util.List;

/** Told once whether a requested media list loaded, for which category, and the list (null on failure). */
public interface MediaLoadCallback {
    void onResult(boolean success, int category, List<MediaModel> result);
}
