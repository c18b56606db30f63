package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

/** The record page's stickers as its logs read them: the sticker (prop) in use. */
class RecordStickerApi(private val core: StickerCoreApiComponent) {
    fun currentStickerInfo() = CurrentStickerInfo()

    inner class CurrentStickerInfo {
        /** The id of the prop in use, or null while none is. */
        fun getCurrentPropId(): String? = core.stickerPresenter().currentEffect?.effectId
    }
}
