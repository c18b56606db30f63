package com.ss.android.ugc.aweme.sticker.panel

/** How a sticker panel is laid out; the multi-sticker panel takes one (no member read yet). */
class StickerPanelConfig
