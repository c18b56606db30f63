package com.ss.android.ugc.aweme.shortvideo.event;

/**
 * An event of the short-video screens on the event bus: its type (10: the feed's page changed)
 * and the kind of that event.
 */
public class ShortVideoEvent {
    public final int type;
    public int eventType;

    public ShortVideoEvent(int type) {
        this.type = type;
    }
}
