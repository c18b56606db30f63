package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi;

import com.ss.android.ugc.aweme.sticker.data.PoiStruct;

/**
 * Holds the poi chosen for a poi sticker and the id of the sticker's effect.
 */
public class PoiInteractor {
    public String effectId;
    private PoiStruct poi;

    public void setPoi(PoiStruct poi) {
        this.poi = poi;
    }

    public boolean hasPoi() {
        return poi != null;
    }
}
