package com.ss.android.ugc.aweme.sticker.panel.guide

import com.ss.android.ugc.effectmanager.effect.model.Effect

/** The guide of an effect that has one of its own (StickerUtils.isGuideEffect). */
class EffectGuide(val effect: Effect?) : Guide()
