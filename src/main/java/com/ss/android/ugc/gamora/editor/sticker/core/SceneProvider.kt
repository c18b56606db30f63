/*
 * Exposes the scene's context to the container: provide returns whatever scene.getSceneContext()
 * yields, and the nullable return type allows null.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SceneProvider(
    private val scene: EditStickerScene
) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 206061)
        if (result.isSupported) {
            return result.result
        }
        // Read at provide time, so the container gets the context the scene holds when this
        // provider is first asked.
        return scene.getSceneContext()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
