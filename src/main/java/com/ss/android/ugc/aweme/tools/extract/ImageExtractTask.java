package com.ss.android.ugc.aweme.tools.extract;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Takes one frame from each picture (a photo movie's, an MV's or a status video's background). */
public class ImageExtractTask extends ExtractTask {
    private final List<ExtractSegment> segments = new ArrayList<>();

    public ImageExtractTask(Context context, List<String> images) {
        super(context, Collections.emptyList());
        if (images != null) {
            for (String image : images) {
                segments.add(image == null ? null : new ExtractSegment(image, 0L, FRAME_INTERVAL_MS));
            }
        }
    }

    @Override
    public String getTag() {
        return "extract_image";
    }

    @Override
    List<ExtractSegment> getSegments() {
        return segments;
    }
}
