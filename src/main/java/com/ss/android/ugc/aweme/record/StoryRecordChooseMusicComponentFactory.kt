/*
 * Supplies the story choose-music logic component. Two experiment flags are read on each call and
 * passed to its constructor, unless the patch proxy reports a supported result.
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
import com.ss.android.ugc.gamora.recorder.choosemusic.StoryRecordChooseMusicComponent

/**
 * Every StoryRecordChooseMusicComponent from this factory shares the GroupScene captured here.
 */
class StoryRecordChooseMusicComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163110)
      // A supported patch value is cast with as, so null or a wrong type throws instead of falling
      // back.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // The arguments are the same as in the story base factory. The third is !isExpOpen(), so
        // an open experiment gives false and a closed one gives true. The fourth is isMode2() as
        // returned, and both flags are sampled per call.
        StoryRecordChooseMusicComponent(scene, container, RecordPageUiAdjustmentExp.isExpOpen().not(), QuickShootModeExperiment.isMode2())
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
