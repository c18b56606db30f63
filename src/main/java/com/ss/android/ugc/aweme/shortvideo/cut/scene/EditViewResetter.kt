/*
 * Function object taking a Jedi view and Unit whose only work is to call reset on the scene's
 * video edit view; both arguments are ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Resets the video edit view.
 */
class EditViewResetter(private val scene: CutVideoEditScene) : (BaseJediView, Unit) -> Unit {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun invoke(view: BaseJediView, unit: Unit) {
        if (PatchProxy.proxy(arrayOf(view, unit), this, changeQuickRedirect, false, 172290).isSupported) {
            return
        }
        scene.videoEditView().reset()
    }
}
