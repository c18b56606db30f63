/*
 * Creates the camera core logic component for the story recording screen from the container, the
 * camera config in the activity's record context, and a provider of empty JSON objects.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ui.component.AwemeCameraCoreComponent

class CameraCoreComponentFactory(private val descriptor: ComponentDescriptor, private val activity: StoryRecordActivity) : InstanceFactory() {
  override fun create(container: ObjectContainer): LogicComponent {
    // A Robust patch may return its own LogicComponent here, and then the activity is never
    // touched.
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188663)
    if (result.isSupported) {
      return result.result as LogicComponent
    }
    // The record context is read when create runs, not when the factory is built, so the camera
    // config used is whatever the activity holds at that moment.
    return AwemeCameraCoreComponent(container, activity.getRecordContext().cameraConfig,
      EmptyJsonProvider
    )
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
