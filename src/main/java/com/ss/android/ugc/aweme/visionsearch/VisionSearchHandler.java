package com.ss.android.ugc.aweme.visionsearch;

/**
 * The vision search state of the feed: data is the word found for the video shown, null when none;
 * each feed page is told it as it comes.
 */
public class VisionSearchHandler {
    public String data;
}
