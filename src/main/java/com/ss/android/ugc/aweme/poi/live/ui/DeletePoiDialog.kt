/*
 * Shows a delete confirmation dialog on the same live top card layout as ClosePoiDialog. The
 * confirm button runs deletePoiFun and then dismisses; the cancel button only dismisses.
 */
package com.ss.android.ugc.aweme.poi.live.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DeletePoiDialog(mContext: Context, val deletePoiFun: () -> Unit) :
        Dialog(mContext, R.style.dialog_base) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // A patched call returns before any layout is set.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 150021)
                .isSupported) return

        super.onCreate(savedInstanceState)
        // Unlike ClosePoiDialog, this dialog does not change the layout's title, spacer, message
        // or button labels after inflating it.
        setContentView(R.layout.live_top_card_dialog)
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(), this, changeQuickRedirect, false, 150020)
                .isSupported) return

        findViewById<DmtTextView>(R.id.confirm_btn).setOnClickListener(
                DeletePoiDialogConfirmListener(this))
        findViewById<DmtTextView>(R.id.cancel_btn).setOnClickListener(
                DeletePoiDialogCancelListener(this))
    }
}
