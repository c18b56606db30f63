/*
 * Supplies the countdown logic component for a recording scene. A result from the patch proxy
 * takes precedence when it reports support.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.countdown.CountDownComponent

/**
 * The GroupScene given at construction is reused for every CountDownComponent this factory
 * creates.
 */
class CountDownComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163101)
      // A supported patch result is cast with as, so a null or wrongly typed value throws instead
      // of reaching the default path.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // Each call without a patch result builds a fresh CountDownComponent on the container
        // argument.
        CountDownComponent(scene, container)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
