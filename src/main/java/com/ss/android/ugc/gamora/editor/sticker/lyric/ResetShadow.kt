/*
 * Returns a copy of the lyric sticker state with shadow replaced by a new ClearAudioEffectAction,
 * leaving the input state unchanged.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.ClearAudioEffectAction
import kotlin.jvm.functions.Function1

object ResetShadow : Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(shadow = ClearAudioEffectAction())
  }
}
