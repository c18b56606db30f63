package com.ss.android.ugc.aweme.sticker.model;

import com.ss.android.ugc.aweme.framework.services.IStickerService;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

/**
 * The face sticker in use on the record screen, as the recording and publishing code keeps it: the
 * effect's id as a number, its types and its SDK extra. sCurPropSource says where the sticker now
 * in use was picked (panel, dock, recommendation ...).
 */
public class FaceStickerBean implements IStickerService.FaceSticker {
    public static String sCurPropSource;

    private long stickerId;
    private String effectId;
    private String name;
    private List<String> types = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    private String sdkExtra;
    private String extra;

    public FaceStickerBean() {
    }

    /**
     * The bean of an effect; an effect id that is not a number gives sticker id 0.
     */
    public static FaceStickerBean of(Effect effect) {
        FaceStickerBean bean = new FaceStickerBean();
        bean.effectId = effect.getEffectId();
        try {
            bean.stickerId = Long.parseLong(effect.getEffectId());
        } catch (NumberFormatException e) {
            bean.stickerId = 0;
        }
        bean.name = effect.getName();
        if (effect.getTypes() != null) bean.types = new ArrayList<>(effect.getTypes());
        if (effect.getTags() != null) bean.tags = new ArrayList<>(effect.getTags());
        bean.sdkExtra = effect.getSdkExtra();
        bean.extra = effect.getExtra();
        return bean;
    }

    public long getStickerId() {
        return stickerId;
    }

    public void setStickerId(long stickerId) {
        this.stickerId = stickerId;
    }

    public String getEffectId() {
        return effectId;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSdkExtra() {
        return sdkExtra;
    }

    public void setSdkExtra(String sdkExtra) {
        this.sdkExtra = sdkExtra;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
