package com.ss.android.ugc.aweme.commercialize.views.bottomdialog

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.DmtTextView

/** The confirm button of a bottom dialog: dimmed while it is not clickable. */
class AdBottomDialogConfirmView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DmtTextView(context, attrs) {

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        alpha = if (clickable) 1f else 0.4f
    }
}
