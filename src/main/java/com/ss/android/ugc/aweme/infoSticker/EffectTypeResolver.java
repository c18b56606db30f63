package com.ss.android.ugc.aweme.infoSticker;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * Tells an info sticker's kind from its tags: the kinds whose shown value the panel fills in
 * (temperature, time, date, custom image); any other is a plain sticker.
 */
public final class EffectTypeResolver {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TEMPERATURE = 2;
    public static final int TYPE_TIME = 3;
    public static final int TYPE_DATE = 4;
    public static final int TYPE_CUSTOM = 5;

    private EffectTypeResolver() {
    }

    public static int getStickerType(Effect effect) {
        List<String> tags = effect == null ? null : effect.getTags();
        if (tags == null) {
            return TYPE_NORMAL;
        }
        if (tags.contains("weather")) {
            return TYPE_TEMPERATURE;
        }
        if (tags.contains("time")) {
            return TYPE_TIME;
        }
        if (tags.contains("date")) {
            return TYPE_DATE;
        }
        if (tags.contains("custom_sticker")) {
            return TYPE_CUSTOM;
        }
        return TYPE_NORMAL;
    }
}
