/*
 * Wraps one category page and its own url prefixes. categoryEffects stays null until set, and this
 * urlPrefix is separate from the one inside CategoryEffectModel.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The response of a category page fetch.
 */
public class CategoryPageModel {
    private CategoryEffectModel categoryEffects;
    private List<String> urlPrefix = new ArrayList<>();

    public CategoryEffectModel getCategoryEffects() {
        return categoryEffects;
    }

    public void setCategoryEffects(CategoryEffectModel categoryEffects) {
        this.categoryEffects = categoryEffects;
    }

    public List<String> getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(List<String> urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
