package com.ss.android.ugc.aweme.dependence.beauty.data;

/**
 * One beauty effect set for the camera: its effect id (the filter entry has the id
 * "EFFECT_ID_TYPE_FILTER") and its name.
 */
public class BeautyData {
    public String effectId;
    public String effectName;
}
