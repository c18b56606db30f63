package com.ss.android.ugc.aweme.sticker.panel.guide

/** The sticker view a guide resolver shows its guides over (its maker sets it; no member read yet). */
interface GuideStickerView
