package com.ss.android.ugc.aweme.feed.ui.seekbar;

import android.view.View;

/**
 * Posted once a drag of the feed pager starts: the seek bar goes into its container, over the
 * feed's total of pages, following the pager that moves them, for the panel that shows them.
 */
public class SeekBarEvent {
    public final View container;
    public final int total;
    public final View pageController;
    public final Object panel;

    public SeekBarEvent(View container, int total, View pageController, Object panel) {
        this.container = container;
        this.total = total;
        this.pageController = pageController;
        this.panel = panel;
    }
}
