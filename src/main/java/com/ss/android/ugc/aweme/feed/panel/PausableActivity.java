package com.ss.android.ugc.aweme.feed.panel;

/**
 * An activity that says itself whether it is paused; the feed asks it before it stops the page
 * left.
 */
public interface PausableActivity {
    boolean isPaused();
}
