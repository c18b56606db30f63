/*
 * Replaces lyricStyle in a copy of the state with the LyricStyleModel captured at construction, so
 * every call reuses that same model.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.gamora.editor.LyricStyleModel
import kotlin.jvm.functions.Function1

class SetLyricStyle(private val lyricStyleModel: LyricStyleModel) :
  Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(lyricStyle = lyricStyleModel)
  }
}
