package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A video's interact stickers, kept by the page that tracked them (the JSON of a video's interactStickers). */
public class InteractStickerPage {
    Map<String, List<InteractStickerStruct>> pages = new LinkedHashMap<>();

    /** The page's stickers; empty when it has none. */
    public List<InteractStickerStruct> getStickerStructsByPage(InteractTrackPage page) {
        List<InteractStickerStruct> structs = pages == null ? null : pages.get(page.name());
        return structs == null ? new ArrayList<>() : structs;
    }
}
