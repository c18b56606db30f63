package com.ss.android.ugc.gamora.editor.sticker.info

import com.bytedance.als.ComponentApi

/**
 * The editor's info-sticker layer as the sticker scene drives it: clear its stickers, and take the
 * number of stickers that other layers (the lyric's) already hold.
 */
interface InfoStickerManager : ComponentApi {
    fun resetStickers()

    fun updateCount(count: Int)

    /** The sticker view (a StickerInteractor) picked last; null when none is. */
    val currentSticker: Any?

    fun select(sticker: Any)

    /** [sticker] goes on top of the others. */
    fun swap(sticker: Any)

    /** Hides the info layer and drops the pick. */
    fun hide()

    fun clearAll()
}
