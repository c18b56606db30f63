/*
 * Plain holder with three lists, each starting empty; setters replace a list with the caller's
 * own, and getters hand out the live list, not a copy.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.ss.android.ugc.effectmanager.effect.model.*;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of effects fetched by id, with the children of collection effects in collection.
 */
public class EffectListResponse {
    private List<Effect> data = new ArrayList<>();
    private List<Effect> collection = new ArrayList<>();
    /**
     * Strings held as given; nothing here joins them with any effect's urls.
     */
    private List<String> urlPrefix = new ArrayList<>();

    public List<Effect> getData() {
        return data;
    }

    public void setData(List<Effect> data) {
        this.data = data;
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
