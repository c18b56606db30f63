/*
 * Handles the positive button of the delete confirmation dialog that SubtitleClickListener opens.
 * It discards the module's changes, refreshes the panel and reports a click event, unless the
 * redirect hook claims the call first.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter

class DeleteDialogClickListener(private val module: SubtitleModule) :
    DialogInterface.OnClickListener {
    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (!PatchProxy.proxy(
                arrayOf(dialog, which),
                this,
                quickRedirect,
                false,
                180099
            ).isSupported
        ) {
            // The which argument is ignored, so any button wired to this listener performs the
            // same discard.
            module.discardChanges()
            module.refreshPanel()
            EditEventReporter.report(module.eventContext, "click_icon")
        }
    }
}
