/*
 * Supplies the green screen logic component for a recording scene. A supported result from the
 * patch proxy replaces the default construction.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.greenscreen.RecordGreenScreenComponent

/**
 * The GroupScene stored here is handed to every RecordGreenScreenComponent created by this
 * factory.
 */
class RecordGreenScreenComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163102)
      // A supported patch value is cast with as, which throws for null or any type other than
      // LogicComponent.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // On the default path, each call builds a new RecordGreenScreenComponent over the
        // container argument.
        RecordGreenScreenComponent(scene, container)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
