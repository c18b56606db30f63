package com.ss.android.ugc.aweme.shortvideo;

/**
 * What the green screen tab has chosen in a recording session: the path of the picture shown
 * behind the subject. The green screen tab's handlers write it; it stays null until one is chosen.
 */
public class GreenScreenInfo implements java.io.Serializable {
    public String backgroundPath;
    /** The background's library id and origin, as the record page's green screen sets it. */
    public com.ss.android.ugc.aweme.greenscreen.GreenScreenEffect effect;
}
