package com.ss.android.ugc.aweme.sticker.repository.request

/**
 * Asks for the hot stickers: how many, from which cursor, whether a cached list may not be used,
 * and extra request parameters (null for none).
 */
data class HotStickerRequest(
    val count: Int,
    val cursor: Int,
    val forceRefresh: Boolean,
    val extraParams: Map<String, String>?
)
