package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.aweme.sticker.repository.request.HotStickerRequest

/**
 * A source of the sticker panel's stickers, such as the user's favourites.
 */
interface StickerRepository {
    fun stickerRepository(): StickerEffectRepository

    /** Asks for the hot stickers; they arrive in stickerRepository().getHotEffects(). */
    fun fetchHotStickers(request: HotStickerRequest)
}
