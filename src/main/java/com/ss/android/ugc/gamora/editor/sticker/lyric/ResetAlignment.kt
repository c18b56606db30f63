/*
 * Maps an EditLyricStickerState to a copy whose alignment is a new UiProperty holding 0, keeping
 * every other field.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.UiProperty
import kotlin.jvm.functions.Function1

object ResetAlignment : Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(alignment = UiProperty(0))
  }
}
