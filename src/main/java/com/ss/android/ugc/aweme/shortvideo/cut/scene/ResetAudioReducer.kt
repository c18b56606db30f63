/*
 * Stateless reducer that returns the preview state with resetAudio replaced by a new
 * ClearAudioEffectAction and the other fields copied; when a hot patch on changeQuickRedirect
 * handles the call, its state is returned instead.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ResetAudioReducer : (CutVideoPreviewState) -> CutVideoPreviewState {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(state: CutVideoPreviewState): CutVideoPreviewState {
    val result = PatchProxy.proxy(
      arrayOf<Any>(
        state
      ),
      this,
      changeQuickRedirect,
      false,
      172791
    )
    if (result.isSupported) {
      return result.result as CutVideoPreviewState
    }
    return state.copy(resetAudio = ClearAudioEffectAction())
  }
}
