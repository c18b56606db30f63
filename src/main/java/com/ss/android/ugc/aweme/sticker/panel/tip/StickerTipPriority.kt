package com.ss.android.ugc.aweme.sticker.panel.tip

/**
 * Where a sticker tip handler stands among the panel's tip handlers (StickerTipHandler.getPriority).
 */
enum class StickerTipPriority {
    DPlusStickerInfoHandlerPriority
}
