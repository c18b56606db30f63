package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The editor's lyric-sticker layer as the sticker scene reads it: how many lyric stickers it holds,
 * the lyric style (effect) in use, and adding a lyric sticker for a music (its lyrics fetched, then
 * shown in the style; auto when the editor adds it by itself; callback told when the fetch reports).
 */
interface LyricStickerComponent : ComponentApi {
    fun getCount(): Int

    fun lyricStyle(): Effect?

    fun addLyricSticker(music: AVMusic, effect: Effect?, extra: String?, auto: Boolean, callback: (() -> Unit)?)

    /** Leaves lyric edit (the lyric panel hides). */
    fun dismiss() {}
    /** Takes the lyrics off: the layer holds no lyric sticker. */
    fun removeLyrics()
}
