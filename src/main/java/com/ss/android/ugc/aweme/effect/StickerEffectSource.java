package com.ss.android.ugc.aweme.effect;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The sticker effects of a fetched effect channel, as the editor's effect panel lists them: one
 * model a channel effect, coloured by its place and filed under the channel's panel.
 */
public final class StickerEffectSource {
    private final List<EffectModel> effects = new ArrayList<>();

    StickerEffectSource(EffectChannelResponse response) {
        List<Effect> channelEffects = response.getAllCategoryEffects();
        for (int i = 0; i < channelEffects.size(); i++) {
            effects.add(EffectModelFactory.createEffectModel(i, channelEffects.get(i), response.getPanel()));
        }
    }

    public List<EffectModel> getEffects() {
        return effects;
    }
}
