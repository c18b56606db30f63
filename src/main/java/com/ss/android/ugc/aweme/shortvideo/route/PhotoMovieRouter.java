package com.ss.android.ugc.aweme.shortvideo.route;

import android.content.Context;

import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.photomovie.PhotoMoviePublishActivity;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;

import java.util.List;

/** Opens a photo movie again (from its draft) with the music it can choose from. */
public final class PhotoMovieRouter {
    private static final PhotoMovieRouter INSTANCE = new PhotoMovieRouter();

    public static PhotoMovieRouter getInstance() {
        return INSTANCE;
    }

    public void open(Context context, PhotoMovieContext movieContext, List<AVMusic> musicList) {
        PhotoMoviePublishActivity.startFromDraft(context, movieContext, musicList);
    }
}
