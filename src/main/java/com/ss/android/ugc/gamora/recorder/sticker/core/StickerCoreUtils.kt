package com.ss.android.ugc.gamora.recorder.sticker.core

import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

/** Calls on the record page's sticker core from outside the sticker panel. */
object StickerCoreUtils {
    /** Takes the applied sticker off the core's presenter, so none carries into the next mode. */
    @JvmStatic
    fun clearSticker(stickerCore: StickerCore) {
        stickerCore.stickerPresenter().selectEffect(null)
    }
}
