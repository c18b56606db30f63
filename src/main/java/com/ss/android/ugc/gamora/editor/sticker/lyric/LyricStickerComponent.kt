package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.als.ComponentApi

/** The editor's lyric-sticker layer as the sticker scene reads it: how many lyric stickers it holds. */
interface LyricStickerComponent : ComponentApi {
    fun getCount(): Int
}
