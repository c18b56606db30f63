package com.ss.android.ugc.aweme.sticker.panel.guide

import com.google.gson.Gson
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** The resolver's first provider: a guide effect whose extra JSON carries guide params gets its guide. */
class ExtraGuideProvider(val resolver: EffectGuideResolver) : (Effect, ExtraParams?, Gson) -> Guide? {
    override fun invoke(effect: Effect, extra: ExtraParams?, gson: Gson): Guide? =
        if (extra != null && StickerUtils.isGuideEffect(effect)) EffectGuide(effect) else null
}
