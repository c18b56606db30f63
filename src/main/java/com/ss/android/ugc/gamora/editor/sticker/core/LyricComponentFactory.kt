/*
 * Supplies the object container with lyric sticker components. provide returns the
 * PatchProxy.proxy result when supported and otherwise builds an EditLyricStickerComponent.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.gamora.editor.sticker.lyric.EditLyricStickerComponent

/**
 * Creates a new lyric sticker component on every provide call, bound to this scene and its
 * sticker kinds' container (R.id.edit_sticker_components_container).
 */
class LyricComponentFactory(val descriptor: ComponentDescriptor, val scene: EditStickerScene) :
    ComponentProvider() {

    companion object {
        /**
         * Shared by all instances, read once at the start of provide and passed to
         * PatchProxy.proxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun provide(container: ObjectContainer): LogicComponent {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(container),
            this,
            changeQuickRedirect,
            false,
            206052
        )
        // The proxied result is cast to LogicComponent without a check, so it must be one or a
        // ClassCastException follows.
        return if (result.isSupported) {
            result.result as LogicComponent
        } else {
            // Unlike the info factory, no view is passed, only the container, the scene and the
            // shared layout id.
            EditLyricStickerComponent(container, scene, R.id.edit_sticker_components_container)
        }
    }
}
