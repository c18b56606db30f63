package com.ss.android.ugc.aweme.sticker.apply.request

/**
 * Describes a request to show a sticker.
 * This provides basic information of that sticker, further info can be provided by subclass
 */
interface StickerRequest<out T> {

    /**
     * Index the sticker is applied at.
     */
    val index: Int

    /**
     * Read-only here; both implementations shown fix it at construction.
     */
    val requestSource: RequestSource

}
