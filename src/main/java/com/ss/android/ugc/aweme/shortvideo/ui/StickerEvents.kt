package com.ss.android.ugc.aweme.shortvideo.ui

/** The record page's sticker callbacks. */
interface StickerEvents {

    /** Told when the effect cache should be warmed up before stickers are needed. */
    interface StickerUpdateListener {
        fun runWarmUp()
    }
}
