/*
 * Supplies the exit logic component for a recording scene. The patch proxy's result is preferred
 * whenever it is supported.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.exit.RecordExitComponent

/**
 * The scene captured at construction is shared by each RecordExitComponent this factory provides.
 */
class RecordExitComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163108)
      // The as cast on a supported patch result throws if that result is null or not a
      // LogicComponent.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // Without a patch result, every call builds a new RecordExitComponent on the given
        // container.
        RecordExitComponent(scene, container)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
