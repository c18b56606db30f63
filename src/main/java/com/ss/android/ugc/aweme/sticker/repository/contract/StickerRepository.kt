package com.ss.android.ugc.aweme.sticker.repository.contract

/**
 * A source of the sticker panel's stickers, such as the user's favourites.
 */
interface StickerRepository {
    fun stickerRepository(): StickerEffectRepository
}
