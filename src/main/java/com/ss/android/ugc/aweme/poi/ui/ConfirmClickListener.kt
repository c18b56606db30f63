/*
 * Handles the confirm button of AddPoiGuideDialog. It records the click, runs the dialog's
 * confirmAdd callback, logs add_poi_guide_confirm with the dialog's eventType as enter_from, and
 * then dismisses the dialog.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger

class ConfirmClickListener(val dialog: AddPoiGuideDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 152205).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        // The callback runs before logging and dismissal, so the dialog is still showing while it
        // runs.
        dialog.confirmAdd.invoke()
        EventLogger.onEvent(
              "add_poi_guide_confirm",
              EventMapBuilder.newBuilder().appendParam("enter_from", dialog.eventType).params
        )
        dialog.dismiss()
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
