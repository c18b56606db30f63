package com.ss.android.ugc.aweme.effect;

/**
 * An effect of the editor's effect panel: type 1 comes from the effect platform (icon URL, colour,
 * unpacked folder, duration, category, extra), type 2 is built in (a local image).
 */
public class EffectModel {
    public String name;
    public String hint;
    public String key;
    public int type;
    public String iconUrl;
    public int color;
    public String resDir;
    public int duration;
    public String category;
    public String extra;
    public int imagePath;
}
