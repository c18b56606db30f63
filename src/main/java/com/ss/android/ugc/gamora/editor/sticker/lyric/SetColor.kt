/*
 * Copies the state with color wrapped in a new UiProperty, and a null color given at construction
 * becomes 0.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.UiProperty
import kotlin.jvm.functions.Function1

class SetColor(private val color: Int?) : Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(color = UiProperty(color ?: 0))
  }
}
