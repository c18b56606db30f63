package com.ss.android.ugc.aweme.sticker.repository.internals.postprocessor.favorite

import com.ss.android.ugc.aweme.sticker.repository.filter.EffectFilter

/**
 * Gives the filters the favourite stickers' list is shown through (null before any is set).
 */
interface FavoriteStickerProvider {
    fun getStickerList(): List<EffectFilter>?
}
