package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.ValueEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The margin is wrapped in a ValueEvent and not checked, so zero or negative margins are stored
 * exactly as given.
 */
class SetMarginReducer(private val margin: Int) : (CutVideoPreviewState) -> CutVideoPreviewState {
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
      172793
    )
    if (result.isSupported) {
      return result.result as CutVideoPreviewState
    }
    return state.copy(margin = ValueEvent(margin))
  }
}
