/*
 * Wraps a possibly null dialog click listener so it can be registered where a non-null
 * DialogInterface.OnClickListener is required. The dialog and the button index pass through
 * unchanged.
 */
package com.ss.android.ugc.gamora.editor

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Forwards click events to [listener] when it is set and does nothing otherwise.
 */
class NullSafeDialogClickListener internal constructor(private val listener: DialogInterface.OnClickListener?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Both arguments, with which boxed, go into the array handed to PatchProxy; a supported
        // result skips forwarding entirely.
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, which), this, changeQuickRedirect, false, 204790).isSupported) {
            return
        }
        listener?.onClick(dialog, which)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
