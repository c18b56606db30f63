/*
 * Replaces musicModel in a copy of the state with the SongSearchRequest captured at construction,
 * so applying it twice matches applying it once.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.gamora.editor.SongSearchRequest
import kotlin.jvm.functions.Function1

class SetMusicModel(private val musicModel: SongSearchRequest) :
  Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(musicModel = musicModel)
  }
}
