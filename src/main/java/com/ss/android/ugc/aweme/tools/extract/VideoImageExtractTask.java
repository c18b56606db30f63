package com.ss.android.ugc.aweme.tools.extract;

import android.content.Context;
import com.ss.android.ugc.aweme.common.OptionPickerParams;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Takes frames from the parts of videos and pictures that a mixed MV or a fast import plays. */
public class VideoImageExtractTask extends ExtractTask {
    private final List<ExtractSegment> segments = new ArrayList<>();

    public VideoImageExtractTask(Context context, List<OptionPickerParams> parts) {
        super(context, Collections.emptyList());
        if (parts != null) {
            for (OptionPickerParams part : parts) {
                segments.add(part == null ? null : new ExtractSegment(part.videoPath, part.start, part.duration));
            }
        }
    }

    @Override
    public String getTag() {
        return "extract_video_image";
    }

    @Override
    List<ExtractSegment> getSegments() {
        return segments;
    }
}
