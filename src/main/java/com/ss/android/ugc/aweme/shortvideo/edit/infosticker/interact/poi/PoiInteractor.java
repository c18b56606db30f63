package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.PoiStruct;

/**
 * Holds the poi chosen for a poi sticker, the id of the sticker's effect and the sticker's struct
 * once it is applied.
 */
public class PoiInteractor {
    public String effectId;
    private PoiStruct poi;
    /** The layer the poi sticker is placed in. */
    private ViewGroup host;
    /** The unzipped effect that draws the poi sticker. */
    private String effectPath;
    public InteractStickerStruct stickerStruct;

    public void setPoi(PoiStruct poi) {
        this.poi = poi;
    }

    public void setHost(ViewGroup host) {
        this.host = host;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public boolean hasPoi() {
        return poi != null;
    }

    /** Forgets the poi, its effect and its sticker. */
    public void reset() {
        poi = null;
        effectId = null;
        stickerStruct = null;
    }

    public void applyStickerStruct(InteractStickerStruct struct) {
        this.stickerStruct = struct;
    }
}
