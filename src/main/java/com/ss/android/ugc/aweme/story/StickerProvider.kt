/*
 * Container factory that builds the recording sticker object from the ShortVideoContext held in
 * the same container, so that context must be resolvable when create runs.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerFactory

class StickerProvider : InstanceFactory() {
  override fun create(container: ObjectContainer): Any {
    // A patched result is returned unchecked as Any.
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188657)
    if (result.isSupported) {
      return result.result as Any
    }
    // The ShortVideoContext is looked up by type with a null name at creation time, not captured
    // by the factory.
    return RecordStickerFactory.create(container.getInstance(ShortVideoContext::class.java, null))
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
