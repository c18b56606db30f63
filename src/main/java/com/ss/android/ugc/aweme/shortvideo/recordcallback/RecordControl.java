/*
 * Declares the controls a recorder or editor exposes. There are setters for filters, effects,
 * stickers, transitions, geometry, focus and muting, and getters for zoom, progress, speed,
 * volume, brightness and named float parameters. Only the contract is defined here;
 * implementations supply the behavior.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import java.util.List;

public interface RecordControl {

    void applyFilter(int filterIndex, float intensity, float position, int direction);

    void setCenter(float x, float y);

    void setContrast(float contrast, float intensity);

    void setCropRect(float left, float top, float right, float bottom, float angle);

    /**
     * The count argument is passed separately from the lists, and nothing in the interface ties it
     * to their sizes.
     */
    void setEffectList(List<String> effectPaths, List<String> effectTags, int count);

    void setFilterList(List<String> filterPaths);

    void setFilterPath(String path);

    void setFilterValue(String key, float value);

    void setFocusPoint(float x, float y);

    void setMuted(boolean muted);

    void setOffset(float x, float y);

    void setPan(float x, float y);

    void setPosition(float x, float y);

    void setScale(float scaleX, float scaleY);

    void setSize(float width, float height);

    void setStickerList(List<String> stickerPaths, int count);

    void setTransitionList(List<String> transitionPaths, List<String> transitionTags, int count);

    float getZoom();

    void reset();

    float getFloatParam(String key);

    float getProgress();

    float getSpeed();

    float getVolume();

    float getBrightness();
}
