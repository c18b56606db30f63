// Stand-in for the com.ss.android.medialib media library: the timing of a photo movie: its mode,
// how long each photo shows and how long a transition lasts (ms).
package com.ss.android.medialib.photomovie;

public class PhotoMovieTimingConfig {
    public final int mode;
    public final int photoDuration;
    public final int transitionDuration;

    public PhotoMovieTimingConfig(int mode, int photoDuration, int transitionDuration) {
        this.mode = mode;
        this.photoDuration = photoDuration;
        this.transitionDuration = transitionDuration;
    }
}
