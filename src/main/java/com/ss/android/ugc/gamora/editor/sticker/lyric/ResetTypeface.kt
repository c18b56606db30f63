/*
 * Returns a copy of the lyric sticker state with typeFace set to a new ClearAudioEffectAction,
 * keeping every other field.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.ClearAudioEffectAction
import kotlin.jvm.functions.Function1

object ResetTypeface : Function1<EditLyricStickerState, EditLyricStickerState> {
  override fun invoke(
    state: EditLyricStickerState): EditLyricStickerState {
    return state.copy(typeFace = ClearAudioEffectAction())
  }
}
