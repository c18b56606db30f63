/*
 * Copies the state with defaultColor set to the value given at construction, and a null value is
 * passed through unchanged.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import kotlin.jvm.functions.Function1

class SetDefaultColor(private val defaultColor: Int?) :
  Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(defaultColor = defaultColor)
  }
}
