/*
 * Builds the vote sticker logic component for the container, giving it the scene, a fixed resource
 * id and a view found in the scene by a second id.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.vote.EditVoteStickerComponent

class VoteStickerComponentFactory(
    private val descriptor: ComponentDescriptor,
    private val scene: EditStickerScene,
) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any {
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 206058)
        if (result.isSupported) {
            return result.result as LogicComponent
        }
        // The view is looked up when provide runs, not when this factory is constructed, so the
        // lookup sees the scene's views as they are when the container first asks.
        return EditVoteStickerComponent(
            container,
            scene,
            2131175088,
            // layout_vote_display
            scene.requireViewById(2131170532),
        )
    }

    /**
     * changeQuickRedirect is assigned by the Robust runtime when a patch targets this class; while
     * it is null, provide always builds the component itself.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
