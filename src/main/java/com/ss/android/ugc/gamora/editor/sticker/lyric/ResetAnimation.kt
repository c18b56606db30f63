/*
 * Returns a copy of the given lyric sticker state with animation replaced by a new
 * ClearAudioEffectAction, other fields kept.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.ClearAudioEffectAction
import kotlin.jvm.functions.Function1

object ResetAnimation : Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(animation = ClearAudioEffectAction())
  }
}
