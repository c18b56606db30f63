package com.ss.android.ugc.aweme.sticker.favorite

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Holds the live panel's sticker that its favourite button acts on: the sticker last applied, or
 * none once it is taken off or another kind of sticker is applied.
 */
class LiveStickerFavoriteProcessor {
    var currentSticker: Effect? = null
        private set

    fun bind(sticker: Effect?) {
        currentSticker = sticker
    }
}
