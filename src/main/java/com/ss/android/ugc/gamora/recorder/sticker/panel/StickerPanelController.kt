package com.ss.android.ugc.gamora.recorder.sticker.panel

import com.bytedance.als.ComponentApi

/** The record page's sticker panel as the sticker dock opens it (its "more" item). */
interface StickerPanelController : ComponentApi {
    fun showPanel(withAnimation: Boolean)
}
