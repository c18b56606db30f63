/*
 * Hands the container the scene's text input layout. Anything that resolves this provider gets the
 * layout the scene returns at that moment, possibly null, unless a Robust patch supplies another
 * value.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 导出输入edit text的容器
 */
class TextStickerInputLayoutProvider(
    private val scene: EditStickerScene,
) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
        // A Robust patch for this method returns its raw result here, without a cast, because
        // provide may return any value, including null.
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 206060)
        if (result.isSupported) {
            return result.result
        }
        return scene.getTextStickerInputLayout()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
