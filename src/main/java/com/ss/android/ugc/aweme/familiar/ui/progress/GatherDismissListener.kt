/*
 * Implements the TipView dismiss callback with an empty body, so dismissing does nothing.
 */
package com.ss.android.ugc.aweme.familiar.ui.progress

import com.bytedance.ies.dmt.ui.tip.TipView

class GatherDismissListener : TipView.OnDismissListener {

    override fun onDismiss() {
    }
}
