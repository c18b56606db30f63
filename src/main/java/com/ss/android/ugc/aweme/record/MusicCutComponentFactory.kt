/*
 * Supplies the music cut logic component for a recording scene. The patch proxy's result takes
 * priority whenever it reports support.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent

/**
 * The scene held here is passed to every MusicCutComponent created by this factory.
 */
class MusicCutComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163100)
      // A supported patch result is cast with as, so null or a wrong type throws rather than
      // falling back.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // Each call on the default path builds a new MusicCutComponent over the given container.
        MusicCutComponent(scene, container)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
