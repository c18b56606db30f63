/*
 * Reducer built with a fixed Boolean that returns the preview state with flag set to that value
 * and all other fields copied, so applying it twice gives the same state; a hot patch may supply
 * the state instead.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SetFlagReducer(private val value: Boolean) : (CutVideoPreviewState) -> CutVideoPreviewState {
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
      172792
    )
    if (result.isSupported) {
      return result.result as CutVideoPreviewState
    }
    return state.copy(flag = value)
  }
}
