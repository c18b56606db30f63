package com.ss.android.ugc.aweme.sticker.panel

/**
 * The record screen's sticker panel as its hosts hold it (StickerView.getPanel, the camera
 * sticker panels): whether it shows, hiding it, and resetting it to its first state.
 */
interface StickerPanel {
    fun isShowing(): Boolean

    fun hide()

    fun reset()
}
