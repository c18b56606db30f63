/*
 * Readiness check for the sticker panel, written as a no-argument function returning Boolean and
 * reading the panel state from the container on every call.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

class StickerPanelReadyCheck(private val container: ObjectContainer) : () -> Boolean {
  override fun invoke(): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 188667)
    if (result.isSupported) {
      return result.result as Boolean
    }
    // A null panel or a null LiveData value counts as not ready; only a stored value of true
    // returns true.
    return container.getInstance(StickerCoreApiComponent::class.java, null).getStickerPanel()?.getReadyLiveData()?.value == true
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

}
