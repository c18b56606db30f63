/*
 * Creates the record control logic component through RecordControlFactory, giving it both the
 * requesting container and the story activity's record context; a Robust patch can supply the
 * component instead.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlFactory

class RecordControlComponentFactory(private val descriptor: ComponentDescriptor, private val activity: StoryRecordActivity) : InstanceFactory() {
  override fun create(container: ObjectContainer): LogicComponent {
    // On a patched call the activity is not consulted at all.
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188664)
    if (result.isSupported) {
      return result.result as LogicComponent
    }
    // The record context is fetched when create runs, so it reflects the activity's state at that
    // time rather than when the factory was built.
    return RecordControlFactory.createControl(container, activity.getRecordContext())
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
