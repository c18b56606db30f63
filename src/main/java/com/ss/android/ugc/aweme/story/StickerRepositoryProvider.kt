/*
 * Builds the sticker repository for the container by having a Closet backed by
 * DefaultStoreProvider create a StickerRepository from the application context; an installed
 * Robust patch may return its own object instead.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.cukaie.closet.Closet
import com.bytedance.cukaie.closet.internal.DefaultStoreProvider
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.CameraClient
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepository

class StickerRepositoryProvider : InstanceFactory() {
  override fun create(container: ObjectContainer): Any {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188655)
    if (result.isSupported) {
      return result.result as Any
    }
    // A new Closet is built on every create call, so no Closet is shared between calls.
    val closet = Closet(DefaultStoreProvider())
    // The application comes from CameraClient, not from the container.
    return closet.create(CameraClient.getApplication(), StickerRepository::class.java)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
