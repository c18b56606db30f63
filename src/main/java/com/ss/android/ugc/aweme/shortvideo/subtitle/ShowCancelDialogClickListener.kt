/*
 * Click handler that asks for confirmation before cancelling subtitle editing. The negative button
 * carries the cancel action. It restores the earlier subtitles when the module says so, and clears
 * them otherwise. It then dismisses the panel and logs a cancel event. The positive button has no
 * listener and only closes the dialog.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.dialog.DmtAlertDialog.AlertDialogBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowCancelDialogClickListener(private val subtitleModule: SubtitleModule) : View.OnClickListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 180124).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        AlertDialogBuilder(subtitleModule.activity as Context).setMessage(2131559413).setNegativeButton(2131559449, object : DialogInterface.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(dialog: DialogInterface?, which: Int) {
                if (PatchProxy.proxy(arrayOf(dialog, Integer.valueOf(which)), this, changeQuickRedirect, false, 180123).isSupported) {
                    return
                }
                // Exactly one of restore or clear runs, and it happens before the panel is
                // dismissed and the event is logged.
                if (subtitleModule.shouldRestore()) {
                    subtitleModule.restoreSubtitles()
                } else {
                    subtitleModule.clearSubtitles()
                }
                subtitleModule.dismissPanel()
                subtitleModule.logEvent("cancel", "")
            }
        }).setPositiveButton(2131559415, null).build().createDialog().show()
    }
}
