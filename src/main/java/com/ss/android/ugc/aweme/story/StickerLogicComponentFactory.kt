/*
 * Builds the recording sticker logic component by handing the requesting container to
 * StickerLogicFactory, unless a Robust patch registered for create returns a LogicComponent
 * itself.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.StickerLogicFactory

class StickerLogicComponentFactory(private val descriptor: ComponentDescriptor) : InstanceFactory() {
  override fun create(container: ObjectContainer): LogicComponent {
    // With no redirect set, proxy reports unsupported and the factory call below runs.
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188640)
    if (result.isSupported) {
      return result.result as LogicComponent
    }
    // The container is the only input, so the sticker logic finds its dependencies there.
    return StickerLogicFactory.createRecordStickerLogic(container)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
