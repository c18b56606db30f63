/*
 * Each invocation looks up the tv_sync_text label view inside the given item view.
 */
package com.ss.android.ugc.aweme.share

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtTextView

class ItemTextViewProvider(private val itemView: View) : () -> DmtTextView {
    override fun invoke(): DmtTextView {
        return itemView.findViewById(R.id.tv_sync_text)
    }
}
