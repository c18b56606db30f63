/*
 * Holds one page of a category's effects as plain fields. cursor and hasMore describe where the
 * next page starts and whether one exists. Every list starts empty, but its setter can store any
 * list, including null. The getters return the stored lists themselves, so changes through them
 * change this page.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a category's effects, with the cursor of the next page.
 */
public class CategoryEffectModel {
    private String categoryKey;
    private String version;
    private int cursor;
    private boolean hasMore;
    private List<Effect> effects = new ArrayList<>();
    private List<Effect> collection = new ArrayList<>();
    private List<String> urlPrefix = new ArrayList<>();

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    /**
     * False until set, so a fresh model reports no further pages.
     */
    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Effect> getEffects() {
        return effects;
    }

    public void setEffects(List<Effect> effects) {
        this.effects = effects;
    }

    public List<Effect> getCollection() {
        return collection;
    }

    public void setCollection(List<Effect> collection) {
        this.collection = collection;
    }

    public List<String> getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(List<String> urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
