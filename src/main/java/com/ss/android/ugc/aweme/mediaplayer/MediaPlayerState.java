package com.ss.android.ugc.aweme.mediaplayer;

public final class MediaPlayerState {
    /** state code, e.g. 3 after pausing, 4 after starting, 5 after the surface is released, 6 after destroy */
    public int code;
    public boolean success;

    private MediaPlayerState() {
    }

    /**
     * Only code 1 checks success in the module's observer. The other codes act whether success is
     * true or false.
     */
    MediaPlayerState(int code, boolean success) {
        this.success = success;
        this.code = code;
    }

    public static MediaPlayerState createPaused(boolean success) {
        return new MediaPlayerState(3, success);
    }

    public static MediaPlayerState createPlaying(boolean success) {
        return new MediaPlayerState(4, success);
    }
}
