/*
 * Holds one mutable sample of a sticker's placement, filled and read through plain getters and
 * setters with no checks. Being Serializable, it can be written out whole, and
 * NormalTrackTimeStamp extends it without adding fields.
 */
package com.ss.android.ugc.aweme.sticker.data;

import java.io.Serializable;

/**
 * Where a sticker is at a moment of the video: the moment (pts, in ms), its centre, size, scale
 * and rotation.
 */
public class BaseTrackTimeStamp implements Serializable {
    /**
     * Being an int, the time in ms tops out at 2,147,483,647, about 24.8 days.
     */
    private int pts;
    private float x;
    private float y;
    private float width;
    private float height;
    /**
     * Defaults to 1 so a stamp whose scale is never set stays unscaled; every other field starts
     * at 0.
     */
    private float scale = 1f;
    private float rotation;

    public int getPts() {
        return pts;
    }

    public void setPts(int pts) {
        this.pts = pts;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
