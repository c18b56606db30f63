package com.ss.android.ugc.aweme.shortvideo;

/** What a synthesis gives: the video file it wrote (null when it wrote none). */
public class SynthetiseResult {
    public String outputFile;
}
