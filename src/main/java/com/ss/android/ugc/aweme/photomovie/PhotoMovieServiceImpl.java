package com.ss.android.ugc.aweme.photomovie;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.photomovie.IPhotoMovieService;

import java.util.ArrayList;

/** The photo-movie module's service: it is built in here, so it is there at once. */
public class PhotoMovieServiceImpl implements IPhotoMovieService {
    /** Opens the edit page on the movie; its pictures are the movie's own. */
    @Override
    public void startPhotoMovieEditActivity(Activity activity, PhotoMovieContext photoMovieContext, ArrayList photoList,
            String shootWay, long creationTime) {
        PhotoMovieEditActivity.start(activity, photoMovieContext);
    }
}
