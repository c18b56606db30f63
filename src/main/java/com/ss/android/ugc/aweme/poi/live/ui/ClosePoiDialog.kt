/*
 * Shows a confirmation dialog on the shared live top card layout. onCreate inflates the layout,
 * then initView relabels it and hands this dialog to two button listeners. Confirming runs
 * closeFun and then dismisses; cancelling only dismisses.
 */
package com.ss.android.ugc.aweme.poi.live.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClosePoiDialog(mContext: Context, val closeFun: () -> Unit) :
        Dialog(mContext, R.style.dialog_base) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // When the Robust patch proxy reports this call as supported, a patch has handled it and
        // the normal setup is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 150017)
                .isSupported) return

        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_top_card_dialog)
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(), this, changeQuickRedirect, false, 150016)
                .isSupported) return

        // The shared layout is adapted here: the title is hidden and the spacer is shown in its
        // place.
        findViewById<DmtTextView>(R.id.title).visibility = View.GONE
        findViewById<View>(R.id.space).visibility = View.VISIBLE
        findViewById<DmtTextView>(R.id.dialog_text).setText(R.string.close_poi)
        findViewById<DmtTextView>(R.id.confirm_btn).setText(R.string.url_poi_close_confirm)
        findViewById<DmtTextView>(R.id.confirm_btn).setOnClickListener(
                ClosePoiDialogConfirmListener(this))
        findViewById<DmtTextView>(R.id.cancel_btn).setOnClickListener(
                ClosePoiDialogCancelListener(this))
    }
}
