/*
 * Supplies the comment sticker logic component for recording. It binds a CommentVideoModel fixed
 * at construction to each component it creates, unless the patch proxy returns a supported result.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.comment_sticker.RecordCommentStickerComponent

/**
 * The model is captured once here, so every component this factory provides shares the same
 * CommentVideoModel instance.
 */
class RecordCommentStickerComponentFactory(private val descriptor: ComponentDescriptor, private val model: CommentVideoModel, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163107)
      // When the patch result is supported, an as cast is applied, and it throws on null or a
      // non-LogicComponent value.
      return if (result.isSupported) {
        result.result as LogicComponent
      } else {
        // The model is the third argument, after scene and container. Each call builds a new
        // component around the same model.
        RecordCommentStickerComponent(scene, container, model)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
