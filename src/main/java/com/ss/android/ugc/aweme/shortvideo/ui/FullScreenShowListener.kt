/*
 * When a bottom sheet dialog is shown, sets the sheet's peek height to its current height and
 * turns on skipCollapsed, so the collapsed position shows the whole sheet.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object FullScreenShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Only a BottomSheetDialog may be passed; any other dialog fails this cast, and a missing
        // sheet view leaves the behavior untouched.
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.peekHeight = it.height
            behavior.skipCollapsed = true

        }

    }
}
