/*
 * Passes a TipView click on to the optional callback of the wrapped
 * StoryVerticalGatherProgressBar, unless the Robust patch proxy takes the call first.
 */
package com.ss.android.ugc.aweme.familiar.ui.progress

import com.bytedance.ies.dmt.ui.tip.TipView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GatherProgressBarListener(private val bar: StoryVerticalGatherProgressBar) : TipView.OnClickListener {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick() {
        // A supported proxy result means a patch handled the click, so the bar's callback is
        // skipped.
        if (!PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                96186
            ).isSupported
        ) {
            // If the bar has no callback set, the click does nothing.
            bar.callback?.invoke()
        }
    }
}
