/*
 * Lifecycle and playback hooks a feed player reacts to. These include start, resume, pause, stop,
 * view destruction, refresh, and source and tab changes, plus play control and delayed posting.
 */
package com.ss.android.ugc.aweme.feed.controller;

public interface FeedPlayerCallback {
    boolean canPlay();

    boolean isScrolling();

    void onDestroyView();

    void onPause();

    void onRefresh();

    void onResume();

    void onSourceChanged(String source);

    void onStart();

    void onStop();

    void onTabChanged(String str, int i);

    void pausePlay();

    boolean postDelayed(Runnable runnable, long delayMillis);

    void releasePlayer();

    void resetPlayer();

    void setPagePosition(int position);

    void startPlay();
}
