/*
 * Refreshes the edit scene's sticker layout each time it is invoked. Neither the view nor the Unit
 * payload carries data here; both are passed only to the PatchProxy check.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StickerLayoutUpdater(private val scene: EditRootScene) : (BaseJediView, Unit) -> Unit
{
    override fun invoke(view: BaseJediView, state: Unit)
    {
        if (PatchProxy.proxy(
                arrayOf<Any>(view, state),
                this,
                changeQuickRedirect,
                false,
                204735).isSupported) {
            return
        }
        scene.updateStickerLayout()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
