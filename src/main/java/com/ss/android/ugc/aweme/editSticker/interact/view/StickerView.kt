package com.ss.android.ugc.aweme.editSticker.interact.view

/**
 * The view that previews how a sticker will sit over the published video.
 */
interface StickerView
