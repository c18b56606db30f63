/*
 * Supplies the beauty panel logic component for a recording scene. Construction is delegated to
 * BeautyPanelFactory unless the patch proxy supplies a result.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.beauty.BeautyPanelFactory

/**
 * The scene captured at construction is passed to BeautyPanelFactory on every provide call.
 */
class RecordBeautyComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163104)
      // The patched value goes through an as cast, so a null or non-LogicComponent value throws.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // Unlike the neighbouring factories, the component is obtained from
        // BeautyPanelFactory.create rather than a direct constructor. How it is built is therefore
        // left to that factory.
        BeautyPanelFactory.create(scene, container)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
