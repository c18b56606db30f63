package com.ss.android.ugc.gamora.recorder.sticker.panel

/** The record screen's sticker panel as the sticker bubble reaches it: switches the panel's new mode. */
interface StickerPanelPresenter {
    fun setNewMode(newMode: Boolean)
}
