package com.ss.android.ugc.aweme.sticker.data;

import java.io.Serializable;

/**
 * A point of interest picked for a POI sticker: its id and name.
 */
public class PoiStruct implements Serializable {
    public String poiId;
    public String poiName;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
