/*
 * Mirrors a sticker-editing flag into the edit view model by forwarding each emitted Boolean to
 * setStickerEditing.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StickerEditingObserver internal constructor(
    private val scene: EditStickerScene,
) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 206007).isSupported) {
            return
        }
        // Null emissions are dropped, so the view model keeps its last editing state.
        if (t != null) {
            scene.getEditViewModel().setStickerEditing(t)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
