/*
 * Reducer holding a width and height that returns the preview state with previewSize set to a
 * ValueEvent wrapping Pair(width, height) and the other fields copied. Neither value is checked,
 * and a hot patch on changeQuickRedirect may supply the state instead.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.ValueEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SetPreviewSizeReducer(private val width: Int, private val height: Int) :
  (CutVideoPreviewState) -> CutVideoPreviewState {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(state: CutVideoPreviewState): CutVideoPreviewState {
    val result = PatchProxy.proxy(
      arrayOf<Any>(
        state
      ),
      this,
      changeQuickRedirect,
      false,
      172790
    )
    if (result.isSupported) {
      return result.result as CutVideoPreviewState
    }
    return state.copy(previewSize = ValueEvent(Pair(width, height)))
  }
}
