package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.aweme.sticker.StickerDataSource

/**
 * How a sticker panel is set up: its panel name on the effect platform, whether an effect's
 * files are checked before it counts as downloaded, whether picking a sticker selects it, and
 * whether the favourites tab shows.
 */
data class StickerConfigure(
    val panelName: String,
    val checkFileExist: Boolean,
    val selectSticker: Boolean,
    val showFavorite: Boolean,
    /** Where the panel's stickers' packages are loaded from, when the panel has its own. */
    val dataSource: StickerDataSource? = null
)
