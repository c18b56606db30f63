package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * One step of the sticker selection: the effect picked, its place in its tab (-1 when not
 * given), and whether the tab strip should stay as it is (silent).
 */
data class StickerState @JvmOverloads constructor(
    @JvmField val effect: Effect?,
    @JvmField val index: Int = -1,
    @JvmField val isSilent: Boolean = false
)
