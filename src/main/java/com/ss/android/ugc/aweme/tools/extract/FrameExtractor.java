package com.ss.android.ugc.aweme.tools.extract;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Takes frames from the videos queued with {@link #setVideoPath} (the recorded clips), one every
 * {@link #FRAME_INTERVAL_MS}, each saved as its own file named after the clip and the index.
 */
public class FrameExtractor extends ExtractTaskBase {
    private final List<ExtractSegment> segments = new ArrayList<>();

    public FrameExtractor(Context context) {
        super(context);
    }

    @Override
    public String getTag() {
        return "extract_record";
    }

    @Override
    List<ExtractSegment> getSegments() {
        return segments;
    }

    @Override
    Object extractFromVideo(String path) {
        int[] info = new int[10];
        if (VEUtils.getVideoFileInfo(path, info) != 0) {
            throw new IllegalArgumentException("cannot read video " + path);
        }
        segments.add(new ExtractSegment(path, 0L, info[3]));
        int frameCount = info[3] / FRAME_INTERVAL_MS;
        List<Object> frames = CollectionsKt.map(RangesKt.until(0, frameCount),
                new FrameMapFunction(this, path, FRAME_INTERVAL_MS, frameCount));
        for (Object frame : frames) {
            if (frame != null) {
                framesModel.addFrameAtLastSegment((String) frame);
            }
        }
        return frames;
    }

    /** Saves the frame index of frameCount, at index * timeMs, and answers its file, or null. */
    final String extractFrameAt(String path, long timeMs, int frameCount, Integer index) {
        if (index < 0 || index >= frameCount) {
            return null;
        }
        String prefix = framePrefix(path, index);
        int ret = VEUtils.saveVideoFrames(path, new int[]{(int) (index * timeMs)},
                ExtractFrameConfig.frameSizes[0], -1, false, ExtractPaths.framesDir, prefix, 1);
        File frame = new File(ExtractPaths.framesDir, prefix + "0.jpg");
        return ret == 0 && frame.isFile() ? frame.getAbsolutePath() : null;
    }

    /** Reads back the frame index saved from the video at path, or null when it was not saved. */
    final Bitmap loadFrame(Integer index, String path) {
        File frame = new File(ExtractPaths.framesDir, framePrefix(path, index) + "0.jpg");
        return frame.isFile() ? BitmapFactory.decodeFile(frame.getAbsolutePath()) : null;
    }

    private static String framePrefix(String path, int index) {
        return "record" + Math.abs(path.hashCode()) + "_" + index + "_";
    }
}
