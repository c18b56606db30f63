package com.ss.android.ugc.aweme.sticker.panel.guide

import com.google.gson.Gson
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** The resolver's second provider: an effect tagged as a guide effect gets its own guide. */
class AttachedGuideProvider(val resolver: EffectGuideResolver) : (Effect, ExtraParams?, Gson) -> Guide? {
    override fun invoke(effect: Effect, extra: ExtraParams?, gson: Gson): Guide? =
        if (StickerUtils.isGuideEffect(effect)) EffectGuide(effect) else null
}
