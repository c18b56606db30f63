/*
 * Supplies the bubble sticker logic component for a recording scene. If the patch proxy reports a
 * supported result, that result is returned instead.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.bubblesticker.BubbleStickerComponent

/**
 * The scene captured here goes to every component this factory provides, so all of them share the
 * same GroupScene.
 */
class BubbleStickerComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163106)
      // When isSupported is true, the patch's value is cast with as. A null or non-LogicComponent
      // value throws rather than falling back to the default.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // On the default path, each call builds a new BubbleStickerComponent on the container
        // passed to provide.
        BubbleStickerComponent(scene, container)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
