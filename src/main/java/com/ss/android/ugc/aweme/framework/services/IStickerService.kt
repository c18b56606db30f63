package com.ss.android.ugc.aweme.framework.services

/**
 * The sticker service as the sticker panels name it; they pass face stickers around as its
 * [FaceSticker] (`sticker.model.FaceStickerBean` is one).
 */
interface IStickerService {
    interface FaceSticker {
        val stickerId: Long
    }
}
