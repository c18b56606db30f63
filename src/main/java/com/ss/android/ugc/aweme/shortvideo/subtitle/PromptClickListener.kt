/*
 * Click handler that pushes a subtitle list into the module and then opens the given item for
 * editing at the stored position. If the module reports changes after that update, a confirmation
 * dialog comes first. Editing then happens only on the positive button, and the negative button
 * just closes the dialog.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.dialog.DmtAlertDialog.AlertDialogBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 弹窗入口点击响应
 */
class PromptClickListener(private val subtitleModule: SubtitleModule, private val list: kotlin.collections.ArrayList<*>, private val item: SubtitleItem, private val position: Long) : View.OnClickListener {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 180069).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // This runs before the isModified check, so the check sees the state after this list has
        // been applied.
        subtitleModule.updateSubtitles(list)
        if (subtitleModule.isModified) {
            AlertDialogBuilder(subtitleModule.activity as Context).setMessage(2131559396).setNegativeButton(2131559885, null).setPositiveButton(2131561227, object : DialogInterface.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(dialog, which), this, changeQuickRedirect, false, 180068).isSupported) {
                        return
                    }
                    // The Long position is cut down to Int by toInt().
                    subtitleModule.editItem(item, position.toInt())
                }
            }).build().createDialog().show()
        } else {
            // No changes were reported, so the item opens at once with no dialog.
            subtitleModule.editItem(item, position.toInt())
        }
    }
}
