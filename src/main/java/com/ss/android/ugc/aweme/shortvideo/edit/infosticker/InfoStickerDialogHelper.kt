package com.ss.android.ugc.aweme.shortvideo.edit.infosticker

import android.app.Dialog

/** Dialog chores of the info-sticker editor. */
object InfoStickerDialogHelper {
    /**
     * Dismisses [dialog] if it is showing. A dialog whose window has already gone (its activity
     * finished) throws on dismiss; that is swallowed, as there is nothing left to close.
     */
    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
        }
    }
}
