package com.ss.android.ugc.aweme.feed.ui.seekbar;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Posted when a feed page is selected: the seek bar attaches to its aweme, in the feed of the
 * event and page types given, for the panel that shows it.
 */
public class SeekBarAttachEvent {
    public final Aweme aweme;
    public final String eventType;
    public final String pageType;
    public final Object panel;

    public SeekBarAttachEvent(Aweme aweme, String eventType, String pageType, Object panel) {
        this.aweme = aweme;
        this.eventType = eventType;
        this.pageType = pageType;
        this.panel = panel;
    }
}
