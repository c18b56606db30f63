package com.ss.android.ugc.gamora.editor.sticker.info

import com.bytedance.als.ComponentApi

/**
 * The editor's info-sticker layer as the sticker scene drives it: clear its stickers, and take the
 * number of stickers that other layers (the lyric's) already hold.
 */
interface InfoStickerManager : ComponentApi {
    fun resetStickers()

    fun updateCount(count: Int)
}
