package com.ss.android.ugc.aweme.shortvideo.cut.model;

import java.io.Serializable;

/**
 * One clip of the cut editor: its file (and reversed copy), size, frame rate, full duration, the
 * kept range [start, end] in ms, and whether the user removed it.
 */
public class VideoSegment2 implements Serializable {
    public String path;
    public String reversePath;
    public int width;
    public int height;
    public int fps;
    public long duration;
    public long start;
    public long end;
    public boolean removed;
    /** Play speed; 1 is the normal speed. */
    public float speed = 1f;
    public String audioPath;
    public int rotation;
    public boolean reverse;
    public float volume = 1f;

    /** The file to play: the reversed copy when asked for and there is one. */
    public String getPath(boolean reversed) {
        return reversed && reversePath != null ? reversePath : path;
    }

    public int getFps() {
        return fps;
    }

    /** The frame rate, as the import check names fps. */
    public int getFrameRate() {
        return fps;
    }

    /** Whether the user removed the clip (the timeline's name for removed). */
    public boolean isDeleted() {
        return removed;
    }

    public String getVideoPath() {
        return path;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public long getDuration() {
        return duration;
    }

    public float getVolume() {
        return volume;
    }

    public long getStartTime() {
        return start;
    }

    public long getEndTime() {
        return end;
    }

    /** Start of the kept range, in ms. */
    public long startTime() {
        return start;
    }

    /** End of the kept range, in ms. */
    public long endTime() {
        return end;
    }
}
