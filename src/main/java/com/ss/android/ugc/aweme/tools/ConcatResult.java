package com.ss.android.ugc.aweme.tools;

/**
 * The outcome of joining the recorded segments: the joined video, the original and media
 * (audio) paths and the engine's status code (negative on failure).
 */
public class ConcatResult {
    public final String newPath;
    public final String originPath;
    public final String mediaPath;
    public final int statusCode;

    public ConcatResult(String newPath, String originPath, String mediaPath, int statusCode) {
        this.newPath = newPath;
        this.originPath = originPath;
        this.mediaPath = mediaPath;
        this.statusCode = statusCode;
    }
}
