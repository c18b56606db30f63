/*
 * Supplies the object container with info sticker components. provide either returns what
 * PatchProxy.proxy yields or builds an EditInfoStickerComponent from the container and the scene.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.gamora.editor.sticker.info.EditInfoStickerComponent

/**
 * Creates a new info sticker component on every provide call. It shares the R.id.edit_sticker_components_container id with the
 * lyric component and is handed the scene's info view.
 */
class InfoComponentFactory(val descriptor: ComponentDescriptor, val scene: EditStickerScene) :
    ComponentProvider() {

    companion object {
        /**
         * Shared by every instance and passed to PatchProxy.proxy at the start of provide.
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
            206053
        )
        // When the proxy reports isSupported, its result is cast to LogicComponent and returned,
        // and no component is built.
        return if (result.isSupported) {
            result.result as LogicComponent
        } else {
            // The info view is fetched from the scene when provide runs, not when the factory is
            // constructed.
            EditInfoStickerComponent(
                container,
                scene,
                R.id.edit_sticker_components_container,
                EditStickerScene.getInfoView(scene)
            )
        }
    }
}
