package com.ss.android.ugc.aweme.sticker.presenter

/**
 * The sticker list a presenter serves; its type names the list (such as "livestreaming").
 */
interface StickerListPresenter {
    val type: String
}
