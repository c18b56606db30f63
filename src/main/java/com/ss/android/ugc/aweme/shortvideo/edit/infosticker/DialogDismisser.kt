/*
 * Dismisses a possibly null dialog through InfoStickerDialogHelper, unless a loaded hot patch
 * claims the call first through changeQuickRedirect.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker

import android.app.Dialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DialogDismisser {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        // Hot-patch hook: a loaded patch may handle the call instead
        if (PatchProxy.proxy(arrayOf<Any?>(dialog), null, changeQuickRedirect, true, 175763).isSupported) {
            // A supported result means the patch already ran in place of this body, so the helper
            // is skipped.
            return
        }
        InfoStickerDialogHelper.dismissDialog(dialog)
    }
}
