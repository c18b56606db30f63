package com.ss.android.ugc.aweme.services.photomovie;

import android.app.Activity;

import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;

import java.util.ArrayList;

/** The photo-movie module as the other pages reach it once it is loaded. */
public interface IPhotoMovieService {
    /**
     * Opens the photo-movie editor on the given movie and its photos, with the shoot way and the
     * creation time the edit is reported under.
     */
    void startPhotoMovieEditActivity(Activity activity, PhotoMovieContext photoMovieContext, ArrayList photoList,
            String shootWay, long creationTime);
}
