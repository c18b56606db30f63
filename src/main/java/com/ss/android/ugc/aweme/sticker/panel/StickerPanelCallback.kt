package com.ss.android.ugc.aweme.sticker.panel

/**
 * Told of what happens in the sticker panel; implementations pick the events they follow.
 */
interface StickerPanelCallback
