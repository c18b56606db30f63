/*
 * Handles a tap on the delete dialog's cancel button by recording the click and dismissing the
 * dialog, leaving deletePoiFun uncalled.
 */
package com.ss.android.ugc.aweme.poi.live.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class DeletePoiDialogCancelListener(val dialog: DeletePoiDialog) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(p0: View?) {
        // If a patch handles the call, neither the click record nor the dismiss happens.
        if (PatchProxy.proxy(
                arrayOf<Any?>(p0), this, changeQuickRedirect, false, 150019)
                .isSupported) return
        ClickAgent.onClick(p0)
        dialog.dismiss()
    }

}
