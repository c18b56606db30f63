package com.ss.android.ugc.aweme.effect;

/**
 * An effect placed on the edited video's timeline: the effect's key and name, and its place among
 * the effects applied.
 */
public class EffectPointModel {
    private String key;
    private String name;
    private int index;

    public EffectPointModel() {
    }

    public EffectPointModel(String key, String name, int index) {
        this.key = key;
        this.name = name;
        this.index = index;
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
