package com.ss.android.ugc.gamora.recorder.control.stickerdock

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey

/**
 * How many hot stickers the record screen's sticker bubble shows (an experiment value).
 */
@ABKey("gallery_sticker_bubble_count")
object GalleryStickerBubbleCount {
    const val DEFAULT_COUNT = 3

    @JvmStatic
    fun getCount(): Int = ABMockManager.getInstance().getIntValue(
        GalleryStickerBubbleCount::class.java, true, "gallery_sticker_bubble_count", 0, DEFAULT_COUNT
    )
}
