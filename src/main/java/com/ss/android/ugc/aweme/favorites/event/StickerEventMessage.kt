package com.ss.android.ugc.aweme.favorites.event

import com.ss.android.ugc.aweme.sticker.model.StickerInfo

/**
 * Posted on the event bus when a sticker is picked, so the favourites can follow it by its id.
 */
class StickerEventMessage(val stickerInfo: StickerInfo)
