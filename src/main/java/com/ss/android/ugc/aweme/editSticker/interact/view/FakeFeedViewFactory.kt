package com.ss.android.ugc.aweme.editSticker.interact.view

import android.content.Context

/**
 * Makes the view that previews the video as the feed will show it, for placing stickers.
 */
interface FakeFeedViewFactory {
    fun createStickerView(context: Context): StickerView
}
