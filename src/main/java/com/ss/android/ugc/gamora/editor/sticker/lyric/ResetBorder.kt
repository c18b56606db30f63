/*
 * Returns a copy of the lyric sticker state whose bgBorder is a new UiProperties.Empty instance,
 * all other fields unchanged.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.ui_component.UiProperties
import kotlin.jvm.functions.Function1

object ResetBorder : Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(bgBorder = UiProperties.Empty())
  }
}
