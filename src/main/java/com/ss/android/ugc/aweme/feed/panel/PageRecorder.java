package com.ss.android.ugc.aweme.feed.panel;

/**
 * Counts the page changes of a feed panel.
 */
final class PageRecorder {
    int pageChanges;

    void record() {
        this.pageChanges++;
    }
}
