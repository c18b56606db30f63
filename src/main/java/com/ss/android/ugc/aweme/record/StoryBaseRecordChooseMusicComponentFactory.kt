/*
 * Supplies the story base choose-music logic component. Two experiment flags are read at call time
 * and passed in as constructor arguments, unless the patch proxy supplies a supported result.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.experiment.QuickShootModeExperiment
import com.ss.android.ugc.aweme.experiment.RecordPageUiAdjustmentExp
import com.ss.android.ugc.gamora.recorder.choosemusic.StoryBaseRecordChooseMusicComponent

/**
 * The scene captured here is passed to every StoryBaseRecordChooseMusicComponent this factory
 * creates.
 */
class StoryBaseRecordChooseMusicComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163112)
      // When the patch result is supported, the as cast throws for null or a non-LogicComponent
      // value.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // The third argument is the negation of RecordPageUiAdjustmentExp.isExpOpen(). If the
        // experiment is open, false is passed; if it is closed, true is passed. The fourth
        // argument is isMode2() unchanged. Both are read on each call.
        StoryBaseRecordChooseMusicComponent(scene, container, RecordPageUiAdjustmentExp.isExpOpen().not(), QuickShootModeExperiment.isMode2())
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
