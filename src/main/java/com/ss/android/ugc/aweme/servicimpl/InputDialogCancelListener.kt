/*
 * Click listener that reports a declined confirmation by passing false to an optional callback;
 * InputConfirmDialogAction attaches it to the negative button.
 */
package com.ss.android.ugc.aweme.servicimpl

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InputDialogCancelListener(
    private val callback: ((Boolean) -> Unit)?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (PatchProxy.proxy(
                arrayOf(dialog, which),
                this,
                changeQuickRedirect,
                false,
                165763
            ).isSupported
        ) return
        // Neither dialog nor which is read, so any button using this listener reports false; a
        // null callback makes the click do nothing.
        callback?.invoke(false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
