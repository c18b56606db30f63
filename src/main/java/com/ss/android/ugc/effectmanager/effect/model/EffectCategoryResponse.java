package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of a channel response: the category with all the effects it holds.
 */
public class EffectCategoryResponse extends EffectCategoryModel {
    private List<Effect> totalEffects = new ArrayList<>();

    public List<Effect> getTotalEffects() {
        return totalEffects;
    }

    public void setTotalEffects(List<Effect> totalEffects) {
        this.totalEffects = totalEffects;
    }
}
