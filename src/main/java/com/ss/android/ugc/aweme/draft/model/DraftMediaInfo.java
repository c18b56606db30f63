package com.ss.android.ugc.aweme.draft.model;

import java.io.Serializable;

/**
 * A draft's stored business data, one JSON string a kind (main business, social, POI, commerce,
 * user growth, tech, global), which the context setters read and write by struct key.
 */
public class DraftMediaInfo implements Serializable {
    public String mainBusinessData;
    public String socialData;
    public String poiData;
    public String commerceData;
    public String ugData;
    public String techData;
    public String globalData;
}
