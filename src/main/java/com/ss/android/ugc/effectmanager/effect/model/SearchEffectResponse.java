/*
 * Holds one page of search results with the search's id, a cursor and a hasMore flag, all set from
 * outside with no checks.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The effects that a search found.
 */
public class SearchEffectResponse {
    /**
     * Null until setSearchId is called.
     */
    private String searchId;
    /**
     * Both lists start empty, so their getters return non-null until a setter passes null.
     */
    private List<Effect> effects = new ArrayList<>();
    private List<Effect> collection = new ArrayList<>();
    /**
     * 0 until setCursor is called.
     */
    private int cursor;
    private boolean hasMore;

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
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

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
