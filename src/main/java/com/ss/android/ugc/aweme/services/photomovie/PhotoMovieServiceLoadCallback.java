package com.ss.android.ugc.aweme.services.photomovie;

/** Hears whether the photo-movie module could be loaded: the service, or an error code and message. */
public interface PhotoMovieServiceLoadCallback {
    void onPhotoMovieServiceLoadSuccess(IPhotoMovieService service);

    void onPhotoMovieServiceLoadFailed(int errorCode, String message);
}
