/*
 * Copies the state with isVisible set to a new BooleanUiProperty wrapping the flag given at
 * construction, and other fields stay unchanged.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.BooleanUiProperty
import kotlin.jvm.functions.Function1

class SetVisible(private val value: Boolean) :
  Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(isVisible = BooleanUiProperty(value))
  }
}
