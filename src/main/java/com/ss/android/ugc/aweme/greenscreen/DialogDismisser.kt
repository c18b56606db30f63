/*
 * Static helper that dismisses a dialog unless a Robust patch takes over the call.
 */
package com.ss.android.ugc.aweme.greenscreen

import android.app.Dialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DialogDismisser {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dismissDialog(dialog: Dialog) {
        // The receiver is null and the static flag is true because the method is static.
        if (PatchProxy.proxy(arrayOf(dialog), null, changeQuickRedirect, true, 114299).isSupported) {
            return
        }
        dialog.dismiss()
    }
}
