package com.ss.android.ugc.aweme.sticker.repository.internals

/**
 * The sticker panel's stored preferences (a closet: each getter reads and each setter writes the
 * value of its name): when a sticker was last applied automatically (ms since the epoch, the
 * given default when never).
 */
interface StickerRepository {
    fun getAutoApplyStickerTime(defaultValue: Long): Long

    fun setAutoApplyStickerTime(time: Long)
}
