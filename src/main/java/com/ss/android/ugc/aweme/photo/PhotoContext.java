package com.ss.android.ugc.aweme.photo;

import java.io.Serializable;

/**
 * A taken photo on its way to publish, with the extra data that the creation stages add
 * (one json string per stage).
 */
public class PhotoContext implements Serializable {
    /** The photo's file. */
    public String photoPath;
    public String mainBusinessData;
    public String socialData;
    public String poiData;
    public String commerceData;
    public String ugData;
    public String techData;
    public String globalData;
}
