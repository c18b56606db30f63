/*
 * Supplies the container with a FilterSwipeLogicComponent built from nothing but the container
 * itself; a Robust patch installed for create may return another LogicComponent in its place.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.creativex.recorder.filter.swipe.FilterSwipeLogicComponent
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FilterSwipeComponentFactory(private val descriptor: ComponentDescriptor) : InstanceFactory() {
  override fun create(container: ObjectContainer): LogicComponent {
    // The patch result must be a LogicComponent, or the cast below throws.
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188650)
    if (result.isSupported) {
      return result.result as LogicComponent
    }
    // The component gets the whole container, so anything else it needs is pulled from there
    // rather than from this factory.
    return FilterSwipeLogicComponent(container)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
