/*
 * Container factory that builds a FavoriteStickerManager with its no-argument constructor whenever
 * create runs, taking nothing from the container; an installed Robust patch may return a different
 * object instead.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.favorite.FavoriteStickerManager

class FavoriteStickerProvider : InstanceFactory() {
  override fun create(container: ObjectContainer): Any {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188653)
    if (result.isSupported) {
      return result.result as Any
    }
    return FavoriteStickerManager()
  }

  /**
   * changeQuickRedirect is the Robust redirect that PatchProxy.proxy checks; while it is null,
   * create runs its own body.
   */
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
