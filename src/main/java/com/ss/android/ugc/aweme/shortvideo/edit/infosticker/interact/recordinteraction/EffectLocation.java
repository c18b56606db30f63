package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.recordinteraction;

/**
 * Where the effect drew an interactive sticker in one frame, as the effect's location JSON gives
 * it: position (x, y), size (w, h) and rotation (r). Filled by Gson.
 */
public class EffectLocation {
    float x;
    float y;
    float w;
    float h;
    float r;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }

    public float getR() {
        return r;
    }
}
