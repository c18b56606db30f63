package com.ss.android.ugc.aweme.tools.extract;

import android.content.Context;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

/** Takes frames from the background video of a picture edit (its preview clips). */
public class BackgroundVideoExtractTask extends ExtractTask {
    public BackgroundVideoExtractTask(Context context, EditSession editSession) {
        super(context, editSession);
    }

    @Override
    public String getTag() {
        return "extract_background_video";
    }
}
