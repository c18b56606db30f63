package com.ss.android.ugc.aweme.media;

import java.io.Serializable;

/**
 * One picked media as an MV template uses it: the prepared file, its size and type, the part of the
 * source it plays and the crop that fits it to the template.
 */
public class MvSourceItem implements Serializable {
    public String source;
    private String originFilePath;
    public int width;
    public int height;
    public String type;
    public MvItemCrop mvItemCrop;
    public long sourceStartTime;
    public long duration;

    public MvSourceItem(String source) {
        this.source = source;
        this.originFilePath = source;
    }

    public String getOriginFilePath() {
        return originFilePath;
    }

    public void setOriginFilePath(String originFilePath) {
        this.originFilePath = originFilePath;
    }
}
