package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.recordinteraction;

import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams;

/**
 * The "interaction_extra" of a tracked sticker: which effect sticker it is, with its extra
 * params (ExtraParams carries no field yet, so only the id is kept).
 */
public class RecordInteractExtra {
    String stickerId;

    public void formatFromExtraParams(ExtraParams params, String stickerId) {
        this.stickerId = stickerId;
    }

    public String getStickerId() {
        return stickerId;
    }

    public ExtraParams toExtraParams() {
        return new ExtraParams();
    }
}
