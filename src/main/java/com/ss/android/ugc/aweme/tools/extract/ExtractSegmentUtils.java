/*
 * Maps each edit clip to one extract segment in the same order, so a segment's index matches its
 * clip's.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;

import java.util.ArrayList;
import java.util.List;

/** Turns the edit's clips into extract segments: the cut range if cut, else the whole file. */
public final class ExtractSegmentUtils {
    private ExtractSegmentUtils() {
    }

    public static List<ExtractSegment> fromEditSegments(List<EditVideoSegment> segments) {
        List<ExtractSegment> result = new ArrayList<>();
        // A null list gives an empty one, which canExtract treats as nothing to extract.
        if (segments == null) {
            return result;
        }
        for (EditVideoSegment segment : segments) {
            VideoCutInfo cut = segment.videoCutInfo;
            // A clip cut from 1000 to 4000 ms gives start 1000 and duration 3000; an uncut clip
            // starts at 0 and runs for the file's full duration.
            result.add(cut != null
                    ? new ExtractSegment(segment.videoPath, cut.getStart(), cut.getEnd() - cut.getStart())
                    : new ExtractSegment(segment.videoPath, 0L, segment.videoFileInfo.getDuration()));
        }
        return result;
    }
}
