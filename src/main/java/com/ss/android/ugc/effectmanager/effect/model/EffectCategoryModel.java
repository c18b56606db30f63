/*
 * Plain data holder for one category: each field has a getter and a setter with no checks, so any
 * value, null included, is stored exactly as given.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A category (tab) of a panel: its id, key, name, icons and the ids of its effects.
 */
public class EffectCategoryModel {
    private String id;
    private String key;
    private String name;
    private UrlModel icon;
    private UrlModel iconSelected;
    /**
     * Kept as text and never parsed here; null until setTagsUpdateTime is called.
     */
    private String tagsUpdateTime;
    /**
     * Starts as an empty list, so getTags returns non-null until setTags is handed null.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Holds effect ids as strings, not Effect objects; starts empty.
     */
    private List<String> effects = new ArrayList<>();
    /**
     * False until setDefault(true) is called, so a new model is never the default.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public UrlModel getIcon() {
        return icon;
    }

    public void setIcon(UrlModel icon) {
        this.icon = icon;
    }

    public UrlModel getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(UrlModel iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getTagsUpdateTime() {
        return tagsUpdateTime;
    }

    public void setTagsUpdateTime(String tagsUpdateTime) {
        this.tagsUpdateTime = tagsUpdateTime;
    }

    /**
     * Returns the live list, not a copy: adding to it changes this model.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getEffects() {
        return effects;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show here.
     */
    public void setEffects(List<String> effects) {
        this.effects = effects;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
