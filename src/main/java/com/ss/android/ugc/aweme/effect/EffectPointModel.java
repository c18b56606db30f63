package com.ss.android.ugc.aweme.effect;

import java.io.Serializable;

/**
 * An effect placed on the edited video's timeline: the effect's key and name, its place among
 * the effects applied and, for one laid over a span, its package folder and its start and end on
 * the video (ms). It goes with the edit (EditSession.mEffectList) to the publish page and drafts.
 */
public class EffectPointModel implements Serializable {
    private String key;
    private String name;
    private int index;
    private String resDir;
    private int startPoint;
    private int endPoint;

    public EffectPointModel() {
    }

    public EffectPointModel(String key, String name, int index) {
        this.key = key;
        this.name = name;
        this.index = index;
    }

    public EffectPointModel(String key, String name, int index, String resDir, int startPoint, int endPoint) {
        this(key, name, index);
        this.resDir = resDir;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public String getResDir() {
        return resDir;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
