package com.ss.android.ugc.aweme.shortvideo;

/**
 * What the recording and editing contexts share: the seven business-data strings that
 * ShortVideoContextSetters and PhotoMovieDataHolder read and write by StructKey, and the tracking
 * parameters.
 */
public class BaseShortVideoContext {
    private String mainBusinessData;
    public String socialData;
    public String poiData;
    public String commerceData;
    public String ugData;
    public String techData;
    public String globalData;
    /** The tracking parameters logged with this session's events (shoot and edit alike). */
    public com.ss.android.ugc.aweme.shortvideo.model.AVETParameter parameter;

    public com.ss.android.ugc.aweme.shortvideo.model.AVETParameter getAvetParameter() {
        return parameter;
    }

    public String getMainBusinessData() {
        return mainBusinessData;
    }

    public void setMainBusinessData(String mainBusinessData) {
        this.mainBusinessData = mainBusinessData;
    }
}
