package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

/**
 * Reads the interact stickers kept with a video: where each one stands over the video.
 */
public final class InteractStickerHelper {
    public static ChangeQuickRedirect patchRedirect;

    private InteractStickerHelper() {
    }

    /**
     * The first position of the sticker's track list (a JSON array of positions), or null when it
     * has none or the list cannot be read.
     */
    public static NormalTrackTimeStamp getTimeStamp(InteractStickerStruct struct) {
        if (struct == null || struct.getTrackList() == null || struct.getTrackList().isEmpty()) {
            return null;
        }
        try {
            NormalTrackTimeStamp[] stamps = new Gson().fromJson(struct.getTrackList(), NormalTrackTimeStamp[].class);
            return stamps != null && stamps.length > 0 ? stamps[0] : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
