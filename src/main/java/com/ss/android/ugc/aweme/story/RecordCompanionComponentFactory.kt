/*
 * Builds a RecordCompanionLogicComponent from the requesting container whenever create is called;
 * if a Robust patch handles the call, its LogicComponent is returned instead.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordCompanionLogicComponent

class RecordCompanionComponentFactory(private val descriptor: ComponentDescriptor) : InstanceFactory() {
  override fun create(container: ObjectContainer): LogicComponent {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188644)
    if (result.isSupported) {
      // The cast throws if the patch hands back something other than a LogicComponent.
      return result.result as LogicComponent
    }
    // No state from this factory goes into the component, only the container.
    return RecordCompanionLogicComponent(container)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
