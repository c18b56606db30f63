/*
 * Holds a page of hot effects plus a cursor and a hasMore flag, all stored as set with no checks.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot effects of a panel; isFromCache says whether they come from the local cache.
 */
public class FetchHotEffectResponse {
    private List<Effect> effects = new ArrayList<>();
    /**
     * Kept apart from effects; both lists start empty, so their getters return non-null until a
     * setter passes null.
     */
    private List<Effect> collection = new ArrayList<>();
    private boolean isFromCache;
    /**
     * 0 until setCursor is called.
     */
    private int cursor;
    /**
     * False until set, as isFromCache is.
     */
    private boolean hasMore;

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

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    /**
     * Returns the stored flag; unlike isFromCache, its name has no "is" prefix.
     */
    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
