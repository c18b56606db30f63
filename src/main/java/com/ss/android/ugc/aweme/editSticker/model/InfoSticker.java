package com.ss.android.ugc.aweme.editSticker.model;

import java.io.Serializable;

/**
 * A sticker laid over the edited video: the effect or image it shows (path), its data as JSON
 * (extra), its layer, the time it shows (ms) and its type (TYPE_STICKER, TYPE_IMAGE, TYPE_TEXT, TYPE_LYRIC).
 */
public class InfoSticker implements Serializable {
    public static final int TYPE_STICKER = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;
    /** A lyric sticker (the lyrics of the video's music). */
    public static final int TYPE_LYRIC = 3;

    public String id;
    public String path;
    public String extra;
    public String text;
    public int layerWeight;
    public boolean subtitle;
    public int startTime;
    public int endTime;
    public int type;
    public boolean cutout;
    public boolean isImageStickerLayer;
    /** A subtitle style's sticker (kept off the editor like subtitles). */
    public boolean isSubtitleRule;
    /** Where the sticker sits (offset from the centre), its scale and rotation (degrees). */
    public float currentOffsetX;
    public float currentOffsetY;
    public float scale = 1f;
    public float rotateAngle;

    public InfoSticker() {
    }

    public InfoSticker(String id, String path, String extra, int layerWeight, boolean subtitle, int startTime,
                       int endTime, int type) {
        this.id = id;
        this.path = path;
        this.extra = extra;
        this.layerWeight = layerWeight;
        this.subtitle = subtitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public boolean isLyric() {
        return type == TYPE_LYRIC;
    }

    public boolean isSubtitle() {
        return subtitle;
    }

    public boolean isImageSticker() {
        return type == TYPE_IMAGE;
    }
}
