package com.ss.android.ugc.aweme.sticker.data;

import java.io.Serializable;

/**
 * An interactive sticker (poll, POI, recorded interaction ...) as a published video carries it:
 * its type, its index among the video's stickers, its attributes as JSON and its positions over
 * time (a JSON list of track time stamps).
 */
public class InteractStickerStruct implements Serializable {
    private int type;
    private int index;
    private String attr;
    private String trackList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getTrackList() {
        return trackList;
    }

    public void setTrackList(String trackList) {
        this.trackList = trackList;
    }
}
