package com.ss.android.ugc.aweme.main;

/**
 * Marks the app's main page: a feed shown there keeps its selected position in FeedPositionHolder.
 */
public interface IMainPage {
}
