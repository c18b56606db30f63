/*
 * Builds a dialog with a title, a description and two buttons, all from fixed string resources,
 * and passes the buttons to ConfirmClickListener and QuitClickListener. Those listeners read the
 * dialog's eventType, and the confirm listener also runs its confirmAdd callback. onCreate must
 * set the content view before calling initDatas, because initDatas looks up views inside that
 * layout.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

/**
 * eventType is read only by the two click listeners, which log it as enter_from. confirmAdd is
 * never called in this class; only ConfirmClickListener invokes it.
 */
class AddPoiGuideDialog(val mContext: Context, val eventType: String, val confirmAdd: () -> Unit): Dialog(mContext, R.style.AddEnterRemarkDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 152208)
                        .isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_addpoi_guide)
        initDatas()
    }

    private fun initDatas() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 152207).isSupported) {
            return
        }
        findViewById<DmtTextView>(R.id.title_tv).setText(R.string.poi_confirm_title)
        findViewById<DmtTextView>(R.id.desc_tv).setText(R.string.poi_confirm_desc)
        findViewById<DmtTextView>(R.id.confirm_tv).setText(R.string.poi_add_yes)
        findViewById<DmtTextView>(R.id.cancel_tv).setText(R.string.poi_add_no)
        findViewById<DmtTextView>(R.id.confirm_tv).setOnClickListener(ConfirmClickListener(this))
        findViewById<DmtTextView>(R.id.cancel_tv).setOnClickListener(QuitClickListener(this))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
