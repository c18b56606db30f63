/*
 * Handles the cancel button of AddPoiGuideDialog with the same steps as ConfirmClickListener,
 * except that confirmAdd is not run. It records the click, logs add_poi_guide_quit with the
 * dialog's eventType as enter_from, and dismisses the dialog.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger

class QuitClickListener(val dialog: AddPoiGuideDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        // When PatchProxy reports the call as supported, the body is skipped, so nothing is logged
        // and the dialog is not dismissed.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 152206)
                        .isSupported) {
            return
        }
        ClickAgent.onClick(v)
        EventLogger.onEvent(
              "add_poi_guide_quit",
              EventMapBuilder.newBuilder().appendParam("enter_from", dialog.eventType).params
        )
        dialog.dismiss()
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
