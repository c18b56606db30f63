/*
 * Playback settings a photo movie editor can change, namely music, filter and play type, plus
 * access to the movie context.
 */
package com.ss.android.ugc.aweme.photomovie.edit.player;

import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;

public interface PhotoMoviePlayerControl {
    void setMusic(AVMusic music, String musicPath);

    void setFilter(String filterPath);

    void setPlayType(int playType);

    PhotoMovieContext getContext();
}
