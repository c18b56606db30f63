/*
 * Plain holder for a panel's version, category list and front category; fields are stored as
 * given, with no check that frontEffect is one of categoryList.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel's description: its categories and the one to show first.
 */
public class PanelInfoModel {
    private String panel;
    private String version;
    /**
     * Null until set; it is a category object of its own, not an index into categoryList.
     */
    private EffectCategoryModel frontEffect;
    /**
     * Starts empty; setCategoryList keeps the caller's list itself, and getCategoryList returns
     * the live list.
     */
    private List<EffectCategoryModel> categoryList = new ArrayList<>();
    /**
     * Null until setCategoryEffects is called; no other member fills it.
     */
    private CategoryEffectModel categoryEffects;

    public String getPanel() {
        return panel;
    }

    public void setPanel(String panel) {
        this.panel = panel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public EffectCategoryModel getFrontEffect() {
        return frontEffect;
    }

    public void setFrontEffect(EffectCategoryModel frontEffect) {
        this.frontEffect = frontEffect;
    }

    public List<EffectCategoryModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<EffectCategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public CategoryEffectModel getCategoryEffects() {
        return categoryEffects;
    }

    public void setCategoryEffects(CategoryEffectModel categoryEffects) {
        this.categoryEffects = categoryEffects;
    }
}
