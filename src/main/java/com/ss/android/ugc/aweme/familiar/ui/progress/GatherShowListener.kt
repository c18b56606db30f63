/*
 * Implements the TipView show callback with an empty body, so showing the tip triggers nothing.
 */
package com.ss.android.ugc.aweme.familiar.ui.progress

import com.bytedance.ies.dmt.ui.tip.TipView

class GatherShowListener : TipView.OnShowListener {

    override fun onShow() {
    }
}
