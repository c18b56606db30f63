/*
 * Creates the game sticker logic component by passing the requesting container straight to
 * GameStickerLogicComponent, unless a registered Robust patch returns a LogicComponent for this
 * call first.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.sticker.game.GameStickerLogicComponent

class GameStickerComponentFactory(private val descriptor: ComponentDescriptor) : InstanceFactory() {
  override fun create(container: ObjectContainer): LogicComponent {
    // With a patch in place, the constructor below is never called.
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188642)
    if (result.isSupported) {
      return result.result as LogicComponent
    }
    // A new component per create call; the container is its only input.
    return GameStickerLogicComponent(container)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
