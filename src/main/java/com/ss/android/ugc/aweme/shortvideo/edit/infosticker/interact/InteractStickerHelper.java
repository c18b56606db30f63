package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.ArrayList;
import java.util.List;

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

    /** The stickers kept as JSON, by page; null when there are none or they cannot be read. */
    public static InteractStickerPage parseStickers(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, InteractStickerPage.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The kept stickers with the page's replaced by {@code structs}; the other pages' stay. */
    public static String mergeStickers(String json, List<InteractStickerStruct> structs, InteractTrackPage page) {
        InteractStickerPage stickers = parseStickers(json);
        if (stickers == null || stickers.pages == null) {
            stickers = new InteractStickerPage();
        }
        stickers.pages.put(page.name(), new ArrayList<>(structs));
        return new Gson().toJson(stickers);
    }
}
