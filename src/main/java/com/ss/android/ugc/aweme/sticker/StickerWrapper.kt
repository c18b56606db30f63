package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A sticker of the story screen's list: the effect it applies.
 */
class StickerWrapper(@JvmField val effect: Effect)
