/*
 * Builds the beauty logic component for an object container by delegating to BeautyLogicFactory,
 * unless an installed Robust patch answers the call first and supplies the component itself.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyLogicFactory

class BeautyComponentFactory(private val descriptor: ComponentDescriptor) : InstanceFactory() {
  override fun create(container: ObjectContainer): LogicComponent {
    // When a Robust patch is registered through changeQuickRedirect, isSupported is true and the
    // patch's result replaces the whole body; a result that is not a LogicComponent then throws at
    // the cast.
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188652)
    if (result.isSupported) {
      return result.result as LogicComponent
    }
    return BeautyLogicFactory.create(container)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
