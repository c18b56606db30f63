package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of a channel response with the effects it holds.
 */
public class EffectCategoryResponse {
    private String id;
    private String key;
    private String name;
    private String icon;
    private String iconSelected;
    private String tagsUpdateTime;
    private List<String> tags = new ArrayList<>();
    private List<Effect> totalEffects = new ArrayList<>();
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getTagsUpdateTime() {
        return tagsUpdateTime;
    }

    public void setTagsUpdateTime(String tagsUpdateTime) {
        this.tagsUpdateTime = tagsUpdateTime;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<Effect> getTotalEffects() {
        return totalEffects;
    }

    public void setTotalEffects(List<Effect> totalEffects) {
        this.totalEffects = totalEffects;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
