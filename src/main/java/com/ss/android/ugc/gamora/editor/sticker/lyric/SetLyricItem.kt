/*
 * Sets activeItem in a copy of the state to the LyricStickerItem captured at construction, so
 * every call stores that same item reference.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem
import kotlin.jvm.functions.Function1

class SetLyricItem(private val lyricItem: LyricStickerItem) :
  Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(activeItem = lyricItem)
  }
}
