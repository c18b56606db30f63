package com.ss.android.ugc.gamora.recorder.sticker.panel

/** Makes the record page's sticker panel; the record screen puts one into the object container. */
interface StickerPanelFactory {
    fun create(): StickerPanel
}
