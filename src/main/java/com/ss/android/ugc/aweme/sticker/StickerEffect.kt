package com.ss.android.ugc.aweme.sticker

/**
 * A sticker as the effect platform serves it: the effect model itself.
 */
typealias StickerEffect = com.ss.android.ugc.effectmanager.effect.model.Effect
