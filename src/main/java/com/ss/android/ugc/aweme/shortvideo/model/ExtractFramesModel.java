package com.ss.android.ugc.aweme.shortvideo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames extracted from a video for upload, grouped by segment, with the directory they were
 * written to and the sticker ids used in the video.
 */
public class ExtractFramesModel implements java.io.Serializable {
    public String extractFramesDir;
    private String stickerIds;
    private final List<List<String>> segmentFrames = new ArrayList<>();

    public void setStickerIds(String stickerIds) {
        this.stickerIds = stickerIds;
    }

    /** The frame paths, a list for each segment. */
    public List<List<String>> getSegmentFrames() {
        return segmentFrames;
    }

    /** Appends a frame path to the last segment, opening the first segment when there is none. */
    public void addFrameAtLastSegment(String framePath) {
        if (segmentFrames.isEmpty()) {
            segmentFrames.add(new ArrayList<>());
        }
        segmentFrames.get(segmentFrames.size() - 1).add(framePath);
    }

    /** Drops the frames of the last segment (its segment undone). */
    public void removeLastFrames() {
        if (!segmentFrames.isEmpty()) {
            segmentFrames.remove(segmentFrames.size() - 1);
        }
    }
}
