/*
 * Relays a dialog button click to EditRootScene.onDialogClick, passing the Boolean fixed at
 * construction instead of anything taken from the click itself.
 */
package com.ss.android.ugc.gamora.editor

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Building two handlers, one with true and one with false, lets a single scene method tell the
 * buttons apart.
 */
class DialogClickHandler internal constructor(
        private val scene: EditRootScene,
        private val flag: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
       // The dialog and button index go only to PatchProxy; a supported result returns before the
       // scene is told.
       val proxy = PatchProxy.proxy(arrayOf(dialog,which),this,changeQuickRedirect,false,204717)
        if (proxy.isSupported) {
            return
        }
        scene.onDialogClick(flag)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
