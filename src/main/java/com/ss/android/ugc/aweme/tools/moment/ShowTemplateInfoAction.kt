/*
 * Shows a cancelable alert with the scene's template id and the title from cutSameMvInfo.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.bytedance.ies.dmt.ui.dialog.DmtDialog.AlertDialogBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowTemplateInfoAction(private val scene: MomentRootScene) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, ShowTemplateInfoAction.changeQuickRedirect, false, 195048).isSupported) {
            return
        }
        // When cutSameMvInfo is null, string concatenation writes the text null after the title
        // label, for example "templateId: 42 title:null".
        AlertDialogBuilder(scene.requireSceneContext())
            .setMessage("templateId: " + scene.templateId + " title:" + scene.cutSameMvInfo?.title)
            .setCancelable(true)
            .build()
            .createDialog()
            .show()
    }

}
