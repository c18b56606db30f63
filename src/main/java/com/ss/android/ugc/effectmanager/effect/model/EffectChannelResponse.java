/*
 * Plain holder for one panel's fetched effects, filled through its setters; the no-argument
 * constructor leaves panel null, while the other constructor sets it.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The effects of a panel (channel): all of them, the categories they fall in and the panel's
 * model.
 */
public class EffectChannelResponse {
    private String panel;
    private String version;
    /**
     * All effects in one flat list, apart from the per-category lists; starts empty.
     */
    private List<Effect> allCategoryEffects = new ArrayList<>();
    /**
     * One entry per category, each carrying its own effect list; starts empty.
     */
    private List<EffectCategoryResponse> categoryResponseList = new ArrayList<>();
    /**
     * Null until setPanelModel is called; neither constructor sets it.
     */
    private PanelInfoModel panelModel;

    /**
     * Leaves panel and version null for the caller to set afterwards.
     */
    public EffectChannelResponse() {
    }

    public EffectChannelResponse(String panel) {
        this.panel = panel;
    }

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

    /**
     * Returns the live list, so changes to it change this response.
     */
    public List<Effect> getAllCategoryEffects() {
        return allCategoryEffects;
    }

    public void setAllCategoryEffects(List<Effect> allCategoryEffects) {
        this.allCategoryEffects = allCategoryEffects;
    }

    public List<EffectCategoryResponse> getCategoryResponseList() {
        return categoryResponseList;
    }

    public void setCategoryResponseList(List<EffectCategoryResponse> categoryResponseList) {
        this.categoryResponseList = categoryResponseList;
    }

    public PanelInfoModel getPanelModel() {
        return panelModel;
    }

    public void setPanelModel(PanelInfoModel panelModel) {
        this.panelModel = panelModel;
    }
}
