package com.ss.android.ugc.gamora.recorder.sticker.panel

/** The record page's sticker panel as the sticker dock opens it (its "more" item). */
interface StickerPanelController {
    fun showPanel(withAnimation: Boolean)
}
