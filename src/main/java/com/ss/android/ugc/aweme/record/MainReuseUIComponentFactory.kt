/*
 * Supplies the main reuse UI logic component for a recording scene. A result from the patch proxy
 * is used instead when one is supported.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.reuse.MainReuseUIComponent

/**
 * The GroupScene captured at construction is shared by every MainReuseUIComponent this factory
 * creates.
 */
class MainReuseUIComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163103)
      // When a patch supplies the value, the as cast throws if that value is null or not a
      // LogicComponent.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // Without a patch result, each call constructs a new MainReuseUIComponent on the container
        // passed in.
        MainReuseUIComponent(scene, container)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
