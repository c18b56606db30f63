/*
 * Supplies the duet layout logic component for a recording scene. A result from the patch proxy
 * overrides the default when it reports support.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.duet.RecordDuetLayoutComponent

/**
 * Every RecordDuetLayoutComponent from this factory is tied to the GroupScene captured here.
 */
class RecordDuetLayoutComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163105)
      // A supported patch value is cast with as, so a null or wrongly typed value throws instead
      // of falling back.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // On the default path, each call creates a new RecordDuetLayoutComponent on the container
        // passed to provide.
        RecordDuetLayoutComponent(scene, container)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
