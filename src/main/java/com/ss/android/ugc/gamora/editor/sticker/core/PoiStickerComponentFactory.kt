/*
 * Builds the POI sticker logic component when the container asks this provider for it. The new
 * component receives the container, the shared sticker scene and a fixed resource id, and a Robust
 * patch may replace the returned component.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.poi.EditPoiStickerComponent

class PoiStickerComponentFactory(
    private val descriptor: ComponentDescriptor,
    private val scene: EditStickerScene,
) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any {
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 206059)
        if (result.isSupported) {
            return result.result as LogicComponent
        }
        // A new EditPoiStickerComponent is constructed on each provide call; every component built
        // here shares the same scene instance passed to this factory.
        return EditPoiStickerComponent(
            container,
            scene,
            2131175087,
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
