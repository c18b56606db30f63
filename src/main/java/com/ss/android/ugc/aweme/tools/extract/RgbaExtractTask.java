package com.ss.android.ugc.aweme.tools.extract;

import android.content.Context;
import java.util.List;

/** Takes one frame from each picture of an MV made in RGBA mode (its pictures at the given size ratio). */
public class RgbaExtractTask extends ImageExtractTask {
    public RgbaExtractTask(Context context, List<String> images, float resRatio) {
        super(context, images);
    }

    @Override
    public String getTag() {
        return "extract_rgba";
    }
}
