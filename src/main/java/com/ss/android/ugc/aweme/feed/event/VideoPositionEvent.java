package com.ss.android.ugc.aweme.feed.event;

/**
 * Asks to keep (PUT_VIDEO_POSITION) how far a video was watched, under a key, in milliseconds.
 */
public class VideoPositionEvent {
    public enum Type {
        PUT_VIDEO_POSITION
    }

    public final Type type;
    public final String key;
    public final long position;

    public VideoPositionEvent(Type type, String key, long position) {
        this.type = type;
        this.key = key;
        this.position = position;
    }
}
