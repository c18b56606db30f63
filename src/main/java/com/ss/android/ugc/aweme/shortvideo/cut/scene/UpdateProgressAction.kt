/*
 * Stores a progress value given in seconds into the scene's progressMs as milliseconds, unless a
 * hot patch on changeQuickRedirect handles the call.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class UpdateProgressAction(private val scene: CutVideoRootScene) :
  (BaseJediView, Float) -> Unit {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(view: BaseJediView, value: Float) {
    if (PatchProxy.proxy(
        arrayOf<Any>(
          view,
          value
        ),
        this,
        changeQuickRedirect,
        false,
        172818
      ).isSupported
    ) {
      return
    }
    // toLong drops any fraction, so 2.5 becomes 2500 and 0.0007 becomes 0.
    scene.progressMs = (value * 1000.0f).toLong()
  }
}
