package com.ss.android.ugc.aweme.tools.extract;

/**
 * One source that frames are taken from: the file and how long a stretch of it is used (ms).
 */
public final class ExtractSegment {
    public final String path;
    public final long start;
    public final long duration;

    public ExtractSegment(String path, long start, long duration) {
        this.path = path;
        this.start = start;
        this.duration = duration;
    }
}
